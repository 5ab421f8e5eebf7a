// Shrunk name for kotlin.jvm.functions.Function1: extends it; invoke(p) calls e(p).
package n.y.b;

import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface l<P, R> extends Function1 {
    R e(P p);

    @Override
    default Object invoke(Object p) {
        return e((P) p);
    }
}
