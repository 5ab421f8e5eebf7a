// Shrunk name for io.reactivex.internal.functions.ObjectHelper: forwards to it.
package w.a.y.b;

import io.reactivex.internal.functions.ObjectHelper;

public final class b {
    private b() {
    }

    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
