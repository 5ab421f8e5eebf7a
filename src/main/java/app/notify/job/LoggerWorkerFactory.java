/*
 * Builds LoggerWorker instances for WorkManager through Hilt's assisted-factory interface. On each
 * create call it resolves a CacheStore from the held provider and passes it with the context and
 * parameters that WorkManager supplies.
 */
package app.notify.job;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.data.local.cache.CacheStore;
import com.bridatia.video.wallpapers.services.worker.LoggerWorker;
import javax.inject.Provider;

public final class LoggerWorkerFactory implements WorkerAssistedFactory {
    public final Provider<CacheStore> notificationDataProvider;

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters params) {
        return new LoggerWorker(notificationDataProvider.get(), appContext, params);
    }

    public LoggerWorkerFactory(Provider<CacheStore> notificationDataProvider) {
        this.notificationDataProvider = notificationDataProvider;
    }
}
