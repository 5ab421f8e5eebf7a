package app.notify.job;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.data.local.cache.CacheStore;
import com.bridatia.video.wallpapers.services.worker.LoggerWorker;

/**
 * Builds LoggerWorker and reads the cache store provider again for every worker it creates.
 */
public final class LoggerWorkerFactory implements t.o.b.b {
    public final x.a.a<CacheStore> notificationDataProvider;

    @Override
    public ListenableWorker a(Context appContext, WorkerParameters params) {
        return new LoggerWorker(notificationDataProvider.get(), appContext, params);
    }

    public LoggerWorkerFactory(x.a.a<CacheStore> notificationDataProvider) {
        this.notificationDataProvider = notificationDataProvider;
    }
}
