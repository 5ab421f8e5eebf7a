// Stand-in for androidx.hilt.work.WorkerAssistedFactory (hilt-work, not served): a(context, params) creates the worker.
package t.o.b;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface b<T extends ListenableWorker> {
    T a(Context appContext, WorkerParameters params);
}
