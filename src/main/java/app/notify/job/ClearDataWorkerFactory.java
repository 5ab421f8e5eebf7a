package app.notify.job;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.services.worker.ClearDataWorker;

public final class ClearDataWorkerFactory implements t.o.b.b {
    public final x.a.a<AppDatabase> appDatabaseProvider;

    @Override
    public ListenableWorker a(Context appContext, WorkerParameters params) {
        return new ClearDataWorker(appDatabaseProvider.get(), appContext, params);
    }

    public ClearDataWorkerFactory(x.a.a<AppDatabase> appDatabaseProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
    }
}
