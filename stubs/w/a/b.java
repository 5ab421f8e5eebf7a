// Shrunk name for io.reactivex.Completable's static factories: forwards to them.
package w.a;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

public final class b {
    private b() {
    }

    public static Completable d(Callable<?> callable) {
        return Completable.fromCallable(callable);
    }
}
