// Shrunk name for io.reactivex.Single's static factories: forwards to them.
package w.a;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class p {
    private p() {
    }

    public static Single<Long> q(long delay, TimeUnit unit) {
        return Single.timer(delay, unit);
    }

    public static <T> Single<T> i(T item) {
        return Single.just(item);
    }

    public static <T> Single<T> h(Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }

    public static <T> Single<T> b(SingleOnSubscribe<T> source) {
        return Single.create(source);
    }
}
