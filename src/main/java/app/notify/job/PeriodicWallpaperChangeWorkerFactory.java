package app.notify.job;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.data.local.cache.CacheStore;
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.services.worker.PeriodicWallpaperChangeWorker;

/**
 * Builds PeriodicWallpaperChangeWorker and reads both providers again for every worker it creates.
 */
public final class PeriodicWallpaperChangeWorkerFactory implements t.o.b.b {
    public final x.a.a<CacheStore> notificationDataProvider;
    public final x.a.a<AppDatabase> databaseProvider;

    @Override
    public ListenableWorker a(Context appContext, WorkerParameters params) {
        // Argument order must match the worker constructor: cache store, then database, then the
        // context and parameters passed in.
        return new PeriodicWallpaperChangeWorker(notificationDataProvider.get(), databaseProvider.get(),
                appContext, params);
    }

    public PeriodicWallpaperChangeWorkerFactory(x.a.a<CacheStore> notificationDataProvider, x.a.a<AppDatabase> databaseProvider) {
        this.notificationDataProvider = notificationDataProvider;
        this.databaseProvider = databaseProvider;
    }
}
