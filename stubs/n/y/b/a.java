// Shrunk name for kotlin.jvm.functions.Function0: extends it; invoke() calls b().
package n.y.b;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("rawtypes")
public interface a<R> extends Function0 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
