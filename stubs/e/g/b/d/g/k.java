// Shrunk name for com.google.android.gms.tasks.TaskExecutors (Play services, not served): stand-in; a is MAIN_THREAD.
package e.g.b.d.g;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
