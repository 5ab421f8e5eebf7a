/*
 * Forms a self-repeating notification chain. Each run picks a hashtag from the input data, a
 * random server hashtag or the configured default. It searches the hashtag's first page for the
 * user's gender, with an all-gender fallback, and shows a notification for a wallpaper not yet
 * downloaded. It then enqueues itself again as one unique delayed work without a hashtag, so later
 * runs choose at random. LastTimeChangedWallpaperWorker reuses pickNotDownloaded and loadBitmap.
 */
package com.bridatia.video.wallpapers.services.worker;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.data.local.cache.CacheStore;
import app.data.local.db.dao.WallpaperDao;
import app.data.repository.ContentRepository;
import app.image.loader.ImageCache;
import app.notification.NotificationBuilder;
import app.notify.job.EmptyHashTagsFallback;
import app.util.api.ApiConstants;
import app.video.wallpaper.common.util.config.AppConfig;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.data.api.ResponseModel;
import com.bridatia.video.wallpapers.data.model.HashTags;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.ui.main.MainViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Suggests the wallpapers of a hashtag: fetches the hashtag's first page for the user's gender
 * (all genders when that is empty), shows a notification with one the user has not downloaded,
 * and schedules itself again, with another hashtag, after the notification scenario's next delay.
 */
public class NotificationHashTagsWorker extends Worker {
    public static final String NAME = "NotificationHashTagsWorker";
    /** Input data key of the hashtag to suggest. */
    public static final String KEY_HASHTAG = "KEY";
    /**
     * One hour in milliseconds, the cache age given to each request.
     */
    public static final long CACHE_TIME = TimeUnit.HOURS.toMillis(1);

    public final CacheStore notificationData;
    public final ContentRepository repository;
    public final AppDatabase database;

    public NotificationHashTagsWorker(CacheStore notificationData, ContentRepository repository, AppDatabase database,
            Context appContext, WorkerParameters params) {
        super(appContext, params);
        this.notificationData = notificationData;
        this.repository = repository;
        this.database = database;
    }

    @Override
    public Result doWork() {
        // With notifications off, there is no notification and no new schedule, so the chain stops
        // until startSchedule is called again.
        if (!notificationData.isNotificationEnabled()) {
            return Result.success();
        }
        // May block on a request for the hashtag list before the search starts.
        String key = getHashTag();
        HashTagsParams params = new HashTagsParams(this);
        ResponseModel<?> response;
        try {
            response = (ResponseModel<?>) repository
                    .searchByHashTag(ApiConstants.buildHashTagQuery(key, notificationData.getGender(), 1), CACHE_TIME)
                    .flatMap(new EmptyHashTagsFallback<>(params, key, CACHE_TIME))
                    .blockingGet();
        } catch (RuntimeException e) {
            // A retry reruns this request with the same input data, so a given hashtag is kept;
            // without one, getHashTag picks again.
            return Result.retry();
        }
        WallpaperModel wallpaper = pickNotDownloaded(database.wallpaperDao(), response.getData());
        if (wallpaper != null) {
            Context context = getApplicationContext();
            Map<String, String> data = new HashMap<>();
            // The hashtag fills the title's format argument.
            data.put("TITLE", context.getString(R.string.notification_hashtag_title, key));
            data.put("MESSAGE", context.getString(R.string.notification_hashtag_message));
            // DATA is the hashtag itself, not the wallpaper.
            data.put("DATA", key);
            data.put("ACTION", NAME);
            NotificationBuilder.show(data, loadBitmap(wallpaper));
        }
        // Rescheduled whether or not a notification was shown; zero or fewer hours ends the chain.
        int hours = MainViewModel.Companion.getNotificationDelayHours(notificationData, false);
        if (hours > 0) {
            // A null key makes the next run choose its hashtag through getHashTag's fallbacks.
            startSchedule(hours, null);
        }
        return Result.success();
    }

    /** The hashtag of the input data, else a random one of the server's hashtags, else the couple one. */
    public String getHashTag() {
        String key = getInputData().getString(KEY_HASHTAG);
        if (key == null || key.isEmpty()) {
            try {
                List<HashTags> hashTags = repository
                        .getHashTags(ApiConstants.INSTANCE.getHashTagsUrl(notificationData.getGender()), CACHE_TIME)
                        .blockingGet().getData();
                if (hashTags != null && !hashTags.isEmpty()) {
                    // Uniform index from 0 to size-1: three hashtags give 0, 1 or 2.
                    key = hashTags.get(new Random().nextInt(hashTags.size())).getHashTag();
                }
            } catch (RuntimeException e) {
                key = null;
            }
        }
        if (key == null || key.isEmpty()) {
            // Last resort, so the result is empty only if the configured value is.
            key = AppConfig.current().getHashTagCouple();
        }
        return key;
    }

    /** The first wallpaper of the list that is not downloaded, else the first one; null for none. */
    public static WallpaperModel pickNotDownloaded(WallpaperDao dao, List<?> items) {
        // A null or empty list gives no wallpaper, and the caller then shows nothing.
        if (items == null || items.isEmpty()) {
            return null;
        }
        for (Object item : items) {
            WallpaperModel wallpaper = (WallpaperModel) item;
            // One database lookup per item, on the worker's thread.
            WallpaperModel stored = dao.getById(wallpaper.getId());
            // A wallpaper that is not stored, or stored without a download, counts as new.
            if (stored == null || !stored.getHasDownloaded()) {
                return wallpaper;
            }
        }
        // When every item is downloaded, the first is suggested anyway. Example: [A downloaded, B
        // not stored] gives B, and [A, B both downloaded] gives A.
        return (WallpaperModel) items.get(0);
    }

    /** The wallpaper's preview image, null when it does not load. */
    public static Bitmap loadBitmap(WallpaperModel wallpaper) {
        try {
            return ImageCache.INSTANCE.loadBitmap(wallpaper.toUrl(false, true), null);
        } catch (Exception e) {
            // Any failure gives null, which callers pass on to NotificationBuilder.show.
            return null;
        }
    }

    /** Runs the worker delayHours from now for the hashtag key (null: the default one), with a network. */
    public static void startSchedule(long delayHours, String key) {
        Data.Builder input = new Data.Builder();
        // With no key there is no input entry, and the run falls back inside getHashTag.
        if (key != null) {
            input.putString(KEY_HASHTAG, key);
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NotificationHashTagsWorker.class)
                .setInitialDelay(delayHours, TimeUnit.HOURS)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(input.build())
                .addTag(NAME)
                .build();
        // REPLACE keeps one pending run under NAME: a newer schedule cancels the older one.
        WorkManager.getInstance(App.getContext()).enqueueUniqueWork(NAME, ExistingWorkPolicy.REPLACE, request);
    }

    /** What the steps of one run share: the worker they run for. */
    public static final class HashTagsParams {
        public final NotificationHashTagsWorker outer;

        public HashTagsParams(NotificationHashTagsWorker worker) {
            this.outer = worker;
        }
    }
}
