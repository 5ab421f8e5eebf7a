package app.notify.job;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.services.worker.LastTimeChangedWallpaperWorker;

/**
 * Builds LastTimeChangedWallpaperWorker. The three providers are read each time a worker is
 * created, not when the factory is built.
 */
public final class LastTimeChangedWallpaperWorkerFactory implements t.o.b.b {
    public final x.a.a<CacheStore> notificationDataProvider;
    public final x.a.a<ContentRepository> repositoryProvider;
    public final x.a.a<AppDatabase> databaseProvider;

    @Override
    public ListenableWorker a(Context appContext, WorkerParameters params) {
        // Argument order must match the worker constructor: cache store, then repository, then
        // database, then the context and parameters given by the caller.
        return new LastTimeChangedWallpaperWorker(
                notificationDataProvider.get(),
                repositoryProvider.get(),
                databaseProvider.get(),
                appContext,
                params);
    }

    public LastTimeChangedWallpaperWorkerFactory(
            x.a.a<CacheStore> notificationDataProvider,
            x.a.a<ContentRepository> repositoryProvider,
            x.a.a<AppDatabase> databaseProvider) {
        this.notificationDataProvider = notificationDataProvider;
        this.repositoryProvider = repositoryProvider;
        this.databaseProvider = databaseProvider;
    }
}
