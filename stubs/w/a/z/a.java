// Shrunk name for io.reactivex.schedulers.Schedulers: field c hands each use on to Schedulers.io().
package w.a.z;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class a {
    public static final Scheduler c = new Scheduler() {
        @Override
        public Worker createWorker() {
            return Schedulers.io().createWorker();
        }

        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            return Schedulers.io().scheduleDirect(run, delay, unit);
        }
    };

    private a() {
    }
}
