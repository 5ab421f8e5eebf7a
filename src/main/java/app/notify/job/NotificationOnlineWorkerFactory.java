package app.notify.job;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;
import com.bridatia.video.wallpapers.services.worker.NotificationOnlineWorker;

/**
 * Builds NotificationOnlineWorker and reads both providers again for every worker it creates.
 */
public final class NotificationOnlineWorkerFactory implements t.o.b.b {
    public final x.a.a<CacheStore> notificationDataProvider;
    public final x.a.a<ContentRepository> repositoryProvider;

    @Override
    public ListenableWorker a(Context appContext, WorkerParameters params) {
        // Argument order must match the worker constructor: cache store, then repository, then the
        // context and parameters passed in.
        return new NotificationOnlineWorker(
                notificationDataProvider.get(),
                repositoryProvider.get(),
                appContext,
                params);
    }

    public NotificationOnlineWorkerFactory(
            x.a.a<CacheStore> notificationDataProvider,
            x.a.a<ContentRepository> repositoryProvider) {
        this.notificationDataProvider = notificationDataProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
