package com.bridatia.video.wallpapers.services.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;


/**
 * Empties the stored server responses, so the next requests ask the server again. Favorites and
 * downloads stay.
 */
public class ClearDataWorker extends Worker {
    public static final String NAME = "ClearDataWorker";

    public final AppDatabase database;

    public ClearDataWorker(AppDatabase database, Context appContext, WorkerParameters params) {
        super(appContext, params);
        this.database = database;
    }

    @Override
    public Result doWork() {
        database.cacheDao().clear();
        return Result.success();
    }

}
