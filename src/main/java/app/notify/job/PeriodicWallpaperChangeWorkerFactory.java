/*
 * Creates PeriodicWallpaperChangeWorker instances for WorkManager through Hilt's
 * WorkerAssistedFactory. It holds providers for the cache store and the AppDatabase. Each create
 * call resolves both and passes them to the worker, followed by the context and parameters from
 * WorkManager.
 */
package app.notify.job;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.data.local.cache.CacheStore;
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.services.worker.PeriodicWallpaperChangeWorker;
import javax.inject.Provider;

public final class PeriodicWallpaperChangeWorkerFactory implements WorkerAssistedFactory {
    public final Provider<CacheStore> notificationDataProvider;
    public final Provider<AppDatabase> databaseProvider;

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters params) {
        return new PeriodicWallpaperChangeWorker(notificationDataProvider.get(), databaseProvider.get(),
                appContext, params);
    }

    public PeriodicWallpaperChangeWorkerFactory(Provider<CacheStore> notificationDataProvider, Provider<AppDatabase> databaseProvider) {
        this.notificationDataProvider = notificationDataProvider;
        this.databaseProvider = databaseProvider;
    }
}
