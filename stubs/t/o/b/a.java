// Stand-in for androidx.hilt.work.HiltWorkerFactory (not served): creates workers from the map of worker class name to assisted factory provider.
package t.o.b;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

public final class a extends WorkerFactory {
    private final Map<String, Provider<b<? extends ListenableWorker>>> workerFactories;

    public a(Map<String, Provider<b<? extends ListenableWorker>>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<b<? extends ListenableWorker>> factoryProvider = this.workerFactories.get(workerClassName);
        if (factoryProvider == null) {
            return null;
        }
        return factoryProvider.get().a(appContext, workerParameters);
    }
}
