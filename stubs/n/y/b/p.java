// Shrunk name for kotlin.jvm.functions.Function2: extends it; invoke(p1, p2) calls g(p1, p2).
package n.y.b;

import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface p<P1, P2, R> extends Function2 {
    R g(P1 p1, P2 p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return g((P1) p1, (P2) p2);
    }
}
