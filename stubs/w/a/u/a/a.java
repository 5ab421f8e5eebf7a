// Shrunk name for io.reactivex.android.schedulers.AndroidSchedulers: forwards to it.
package w.a.u.a;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a {
    private a() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
