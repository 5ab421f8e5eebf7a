/*
 * Creates NotificationHashTagsWorker instances for WorkManager through Hilt's
 * WorkerAssistedFactory. It holds providers for the cache store, the content repository and the
 * AppDatabase. Each create call resolves all three and hands them to the worker, followed by the
 * context and parameters that WorkManager passes in.
 */
package app.notify.job;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.services.worker.NotificationHashTagsWorker;
import javax.inject.Provider;

public final class NotificationHashTagsWorkerFactory implements WorkerAssistedFactory {
    public final Provider<CacheStore> notificationDataProvider;
    public final Provider<ContentRepository> repositoryProvider;
    public final Provider<AppDatabase> databaseProvider;

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters params) {
        // The arguments go in the order the worker constructor declares: cache store, repository,
        // database, context, parameters.
        return new NotificationHashTagsWorker(
                notificationDataProvider.get(),
                repositoryProvider.get(),
                databaseProvider.get(),
                appContext,
                params);
    }

    public NotificationHashTagsWorkerFactory(
            Provider<CacheStore> notificationDataProvider,
            Provider<ContentRepository> repositoryProvider,
            Provider<AppDatabase> databaseProvider) {
        this.notificationDataProvider = notificationDataProvider;
        this.repositoryProvider = repositoryProvider;
        this.databaseProvider = databaseProvider;
    }
}
