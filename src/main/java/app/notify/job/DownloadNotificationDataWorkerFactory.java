/*
 * Creates DownloadNotificationDataWorker instances for WorkManager through Hilt's
 * WorkerAssistedFactory. The cache store and repository providers are held from construction. Each
 * create call resolves both providers and passes their results ahead of the context and parameters
 * from WorkManager.
 */
package app.notify.job;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;
import com.bridatia.video.wallpapers.services.worker.DownloadNotificationDataWorker;
import javax.inject.Provider;

public final class DownloadNotificationDataWorkerFactory implements WorkerAssistedFactory {
    public final Provider<CacheStore> notificationDataProvider;
    public final Provider<ContentRepository> repositoryProvider;

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters params) {
        // The argument order follows the worker's constructor: cache store, repository, context,
        // then parameters.
        return new DownloadNotificationDataWorker(
                notificationDataProvider.get(),
                repositoryProvider.get(),
                appContext,
                params);
    }

    public DownloadNotificationDataWorkerFactory(
            Provider<CacheStore> notificationDataProvider,
            Provider<ContentRepository> repositoryProvider) {
        this.notificationDataProvider = notificationDataProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
