/*
 * Builds ClearDataWorker instances for WorkManager through Hilt's assisted-factory interface. On
 * each create call it asks the provider for an AppDatabase and passes it along with the context
 * and worker parameters that WorkManager supplies.
 */
package app.notify.job;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.services.worker.ClearDataWorker;
import javax.inject.Provider;

public final class ClearDataWorkerFactory implements WorkerAssistedFactory {
    public final Provider<AppDatabase> appDatabaseProvider;

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters params) {
        return new ClearDataWorker(appDatabaseProvider.get(), appContext, params);
    }

    public ClearDataWorkerFactory(Provider<AppDatabase> appDatabaseProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
    }
}
