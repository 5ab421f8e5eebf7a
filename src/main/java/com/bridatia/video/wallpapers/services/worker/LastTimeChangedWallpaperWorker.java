/*
 * Runs daily with a network and compares now with the time saved under KEY_LAST_TIME_CHANGED. When
 * that time is at least three days old and notifications are on, it fetches the first page of the
 * video category for the user's gender, with a default-gender fallback for an empty response. It
 * then picks a wallpaper through NotificationHashTagsWorker.pickNotDownloaded and shows it in a
 * notification. The saved time is rewritten only on the first run or when a notification goes out.
 */
package com.bridatia.video.wallpapers.services.worker;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;
import app.notification.NotificationBuilder;
import app.notify.job.EmptyResponseFallback;
import app.util.api.ApiConstants;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.data.api.ResponseModel;
import com.bridatia.video.wallpapers.data.model.CategoryModel;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Reminds the user to change the wallpaper: when the wallpaper was last changed (or last reminded
 * of) REMIND_AFTER_DAYS or more ago, shows a notification with a new live wallpaper the user has
 * not downloaded (the latest ones of any gender when the user's list is empty).
 */
public class LastTimeChangedWallpaperWorker extends Worker {
    public static final String NAME = "LastTimeChangedWallpaperWorker";
    /** When the wallpaper was last changed, or the user last reminded (ms since the epoch). */
    public static final String KEY_LAST_TIME_CHANGED = "last_time_changed_wallpaper";
    public static final long REMIND_AFTER_DAYS = 3L;
    /**
     * One hour in milliseconds (3,600,000), given to both the request and the fallback.
     */
    public static final long CACHE_TIME = TimeUnit.HOURS.toMillis(1);

    public final CacheStore notificationData;
    public final ContentRepository repository;
    public final AppDatabase database;

    public LastTimeChangedWallpaperWorker(CacheStore notificationData, ContentRepository repository,
            AppDatabase database, Context appContext, WorkerParameters params) {
        super(appContext, params);
        this.notificationData = notificationData;
        this.repository = repository;
        this.database = database;
    }

    @Override
    public Result doWork() {
        long now = System.currentTimeMillis();
        Long lastChanged = notificationData.read(KEY_LAST_TIME_CHANGED, JvmClassMappingKt.getKotlinClass(Long.class));
        // On the first run only the time is stored, so the first reminder comes three or more days
        // later.
        if (lastChanged == null) {
            notificationData.put(KEY_LAST_TIME_CHANGED, now);
            return Result.success();
        }
        // Example: a change 2 days ago is 172,800,000 ms, less than the 259,200,000 ms of three
        // days, so this run does nothing.
        if (!notificationData.isNotificationEnabled() || now - lastChanged < TimeUnit.DAYS.toMillis(REMIND_AFTER_DAYS)) {
            return Result.success();
        }
        String gender = notificationData.getGender();
        // The request that EmptyResponseFallback makes when the gender's list comes back empty; it
        // asks with the default gender.
        String key = ApiConstants.buildUrl$default(ApiConstants.INSTANCE, "1", CacheStore.DEFAULT_GENDER, "cate", null, 8);
        // Gives the fallback access to this worker.
        LastTimeChangedParams params = new LastTimeChangedParams(this);
        ResponseModel<?> response;
        try {
            response = (ResponseModel<?>) repository
                    .getWallpaperList(ApiConstants.INSTANCE.getCategoryUrl(CategoryModel.VIDEO_CATEGORY_ID, 1, gender), CACHE_TIME)
                    .flatMap(new EmptyResponseFallback<>(params, key, CACHE_TIME))
                    .blockingGet();
        } catch (RuntimeException e) {
            // A failed request makes WorkManager run this periodic work again after backoff.
            return Result.retry();
        }
        // Null only for a missing or empty list, and then no notification is shown.
        WallpaperModel wallpaper = NotificationHashTagsWorker.pickNotDownloaded(database.wallpaperDao(), response.getData());
        if (wallpaper != null) {
            Context context = getApplicationContext();
            Map<String, String> data = new HashMap<>();
            data.put("TITLE", context.getString(R.string.notification_change_title));
            data.put("MESSAGE", context.getString(R.string.notification_change_message));
            // DATA carries the whole wallpaper as JSON, whereas the hashtag worker puts only the
            // hashtag there.
            data.put("DATA", new Gson().toJson(wallpaper));
            data.put("ACTION", NAME);
            // The image may be null when the preview does not load.
            NotificationBuilder.show(data, NotificationHashTagsWorker.loadBitmap(wallpaper));
            // Restarting the three-day window only here gives one reminder per three days, while a
            // run that finds no wallpaper tries again the next day.
            notificationData.put(KEY_LAST_TIME_CHANGED, now);
        }
        return Result.success();
    }

    /** Checks once a day, with a network; an existing schedule is kept. */
    public static void startSchedule() {
        // Daily period with a connected network required, since every reminder needs a request.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(LastTimeChangedWallpaperWorker.class, 1, TimeUnit.DAYS)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(NAME)
                .build();
        WorkManager.getInstance(App.getContext()).enqueueUniquePeriodicWork(NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /** What the steps of one run share: the worker they run for. */
    public static final class LastTimeChangedParams {
        public final LastTimeChangedWallpaperWorker outer;

        public LastTimeChangedParams(LastTimeChangedWallpaperWorker worker) {
            this.outer = worker;
        }
    }
}
