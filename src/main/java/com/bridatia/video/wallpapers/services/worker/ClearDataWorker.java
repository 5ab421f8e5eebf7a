/*
 * Scheduled daily through startSchedule; each run empties the cache table through the CacheDao on
 * WorkManager's background thread, where Room allows the query.
 */
package com.bridatia.video.wallpapers.services.worker;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;

import java.util.concurrent.TimeUnit;

/**
 * Empties the stored server responses, so the next requests ask the server again. Favorites and
 * downloads stay.
 */
public class ClearDataWorker extends Worker {
    public static final String NAME = "ClearDataWorker";

    public final AppDatabase database;

    /**
     * The database comes first in the constructor, so WorkManager needs a worker factory that
     * supplies it.
     */
    public ClearDataWorker(AppDatabase database, Context appContext, WorkerParameters params) {
        super(appContext, params);
        this.database = database;
    }

    @Override
    public Result doWork() {
        database.cacheDao().clear();
        return Result.success();
    }

    /** Runs the worker once a day from now on; an existing schedule is kept. */
    public static void startSchedule() {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(ClearDataWorker.class, 1, TimeUnit.DAYS)
                .addTag(NAME)
                .build();
        // KEEP leaves an existing schedule in place, so repeated calls do not restart the one-day
        // period.
        WorkManager.getInstance(App.getContext()).enqueueUniquePeriodicWork(NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
