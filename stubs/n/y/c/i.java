// Shrunk name for kotlin.jvm.internal.FunctionReferenceImpl: extends it; g_2 is the bound receiver.
package n.y.c;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class i extends FunctionReferenceImpl {
    protected final Object g_2;

    public i(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.g_2 = receiver;
    }
}
