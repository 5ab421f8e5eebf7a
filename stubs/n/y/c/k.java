// Shrunk name for kotlin.jvm.internal.Lambda: extends it (raw, so subclasses can also implement n.y.b.a/l/p).
package n.y.c;

import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public abstract class k extends Lambda {
    public k(int arity) {
        super(arity);
    }
}
