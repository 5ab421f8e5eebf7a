// Shrunk name for androidx.work.OneTimeWorkRequest: n_2.a is its Builder, holding the real one; c(n, unit) is setInitialDelay, c.j the work spec's constraints, b() is build.
package t.d0;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import java.util.concurrent.TimeUnit;

public final class n_2 {
    private n_2() {
    }

    public static final class a {
        public final WorkSpec c = new WorkSpec();
        private final OneTimeWorkRequest.Builder builder;

        public a(Class<? extends ListenableWorker> workerClass) {
            this.builder = new OneTimeWorkRequest.Builder(workerClass);
        }

        public a c(long duration, TimeUnit timeUnit) {
            this.builder.setInitialDelay(duration, timeUnit);
            return this;
        }

        public OneTimeWorkRequest b() {
            if (this.c.j != null) {
                this.builder.setConstraints(this.c.j.constraints);
            }
            return this.builder.build();
        }
    }

    public static final class WorkSpec {
        public c j;
    }
}
