// Shrunk name for io.reactivex.Flowable's static factories: forwards to them.
package w.a;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

public final class e_2 {
    private e_2() {
    }

    public static Flowable<Long> j(long delay, TimeUnit unit) {
        return Flowable.timer(delay, unit);
    }
}
