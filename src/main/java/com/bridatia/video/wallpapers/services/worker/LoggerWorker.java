/*
 * Once a day, sends one analytics event named daily_settings that carries three of the user's
 * settings read from CacheStore. Nothing is fetched, and the run always succeeds unless logging
 * throws.
 */
package com.bridatia.video.wallpapers.services.worker;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.analytics.AnalyticsTracker;
import app.data.local.cache.CacheStore;

import com.bridatia.video.wallpapers.App;

import java.util.concurrent.TimeUnit;

/**
 * Logs the app's settings to analytics: whether notifications are on, whether auto change is on,
 * and the type of the wallpaper set from the app.
 */
public class LoggerWorker extends Worker {
    public static final String NAME = "LoggerWorker";
    public static final String EVENT = "daily_settings";

    public final CacheStore notificationData;

    public LoggerWorker(CacheStore notificationData, Context appContext, WorkerParameters params) {
        super(appContext, params);
        this.notificationData = notificationData;
    }

    @Override
    public Result doWork() {
        CacheStore store = notificationData;
        // Settings become fixed labels: notifications on and auto change off give
        // "notification_on" and "auto_change_off", followed by the stored wallpaper type as it is.
        AnalyticsTracker.companion.logEvent(EVENT,
                store.isNotificationEnabled() ? "notification_on" : "notification_off",
                store.isAutoChangeEnabled() ? "auto_change_on" : "auto_change_off",
                store.getWallpaperType());
        return Result.success();
    }

    /** Runs the worker once a day from now on; an existing schedule is kept. */
    public static void startSchedule() {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(LoggerWorker.class, 1, TimeUnit.DAYS)
                .addTag(NAME)
                .build();
        // KEEP means repeated calls keep the existing daily period instead of restarting it, so
        // the event is logged about once a day.
        WorkManager.getInstance(App.getContext()).enqueueUniquePeriodicWork(NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
