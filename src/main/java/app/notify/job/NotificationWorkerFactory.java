package app.notify.job;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.data.local.cache.CacheStore;
import com.bridatia.video.wallpapers.services.worker.NotificationWorker;

public final class NotificationWorkerFactory implements t.o.b.b {
    public final x.a.a<CacheStore> notificationDataProvider;

    @Override
    public ListenableWorker a(Context appContext, WorkerParameters params) {
        return new NotificationWorker(notificationDataProvider.get(), appContext, params);
    }

    public NotificationWorkerFactory(x.a.a<CacheStore> notificationDataProvider) {
        this.notificationDataProvider = notificationDataProvider;
    }
}
