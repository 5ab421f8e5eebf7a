// Shrunk name for dagger.internal.DoubleCheck: b(old, new) forwards to DoubleCheck.reentrantCheck.
package v.b;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

public final class a {
    private a() {
    }

    public static Object b(Object currentInstance, Object newInstance) {
        return DoubleCheck.reentrantCheck(currentInstance instanceof d ? new MemoizedSentinel() : currentInstance, newInstance);
    }
}
