/*
 * Shows one weekend notification per run. It builds a map of title, message, the config's couple
 * hashtag and this worker's NAME, then hands it to NotificationBuilder.show. When the notification
 * was shown is stored under KEY_LAST_TIME_NOTIFY. The run does not schedule itself again; the next
 * run only happens when startSchedule is called again.
 */
package com.bridatia.video.wallpapers.services.worker;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.data.local.cache.CacheStore;
import app.notification.NotificationBuilder;
import app.video.wallpaper.common.util.config.AppConfig;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The weekend notification: invites to the couple wallpapers (the config's couple hashtag) and
 * records when it was shown under "last_time_notify", so at most one goes out per week.
 */
public class NotificationWorker extends Worker {
    public static final String NAME = "NotificationWeekendWorker";
    public static final String KEY_LAST_TIME_NOTIFY = "last_time_notify";

    public final CacheStore notificationData;

    public NotificationWorker(CacheStore notificationData, Context appContext, WorkerParameters params) {
        super(appContext, params);
        this.notificationData = notificationData;
    }

    @Override
    public Result doWork() {
        // When notifications are off, nothing is shown and the time is not recorded.
        if (!notificationData.isNotificationEnabled()) {
            return Result.success();
        }
        Context context = getApplicationContext();
        // The map is handed to NotificationBuilder.show. The couple hashtag travels under DATA,
        // and ACTION carries this worker's NAME.
        Map<String, String> data = new HashMap<>();
        data.put("TITLE", context.getString(R.string.notification_weekend_title));
        data.put("MESSAGE", context.getString(R.string.notification_weekend_message));
        data.put("DATA", AppConfig.current().getHashTagCouple());
        data.put("ACTION", NAME);
        NotificationBuilder.show(data, null);
        // Stored as epoch milliseconds, and only after the notification was handed over.
        notificationData.put(KEY_LAST_TIME_NOTIFY, System.currentTimeMillis());
        return Result.success();
    }

    /** Shows the weekend notification once, delay milliseconds from now, replacing a pending one. */
    public static void startSchedule(long delay) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                .setInitialDelay(Math.max(0L, delay), TimeUnit.MILLISECONDS)
                .addTag(NAME)
                .build();
        // REPLACE drops a pending weekend run, so at most one is waiting.
        WorkManager.getInstance(App.getContext()).enqueueUniqueWork(NAME, ExistingWorkPolicy.REPLACE, request);
    }
}
