/*
 * Picks a downloaded wallpaper whose file still exists, never the one the previous run set, and
 * applies it. A picture is decoded and set through WallpaperManager. A video only has its path
 * stored under LiveWallpaper.KEY_WALLPAPER_PATH. After success the chosen id and the time are
 * stored. The time goes under LastTimeChangedWallpaperWorker.KEY_LAST_TIME_CHANGED.
 */
package com.bridatia.video.wallpapers.services.worker;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.data.local.cache.CacheStore;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.services.wallpaper.LiveWallpaper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Auto change: while it is on, each run sets another of the downloaded wallpapers, picked at
 * random. An image becomes the system wallpaper; a video becomes the live wallpaper's file.
 */
public class PeriodicWallpaperChangeWorker extends Worker {
    public static final String NAME = "WallpaperChangerTask";
    /** Id of the wallpaper the last run set. */
    public static final String KEY_LAST_ID = "auto_change_last_id";

    public final CacheStore notificationData;
    public final AppDatabase database;

    public PeriodicWallpaperChangeWorker(CacheStore notificationData, AppDatabase database, Context appContext,
            WorkerParameters params) {
        super(appContext, params);
        this.notificationData = notificationData;
        this.database = database;
    }

    @Override
    public Result doWork() {
        // Auto change off ends the run as a success without touching anything.
        if (!notificationData.isAutoChangeEnabled()) {
            return Result.success();
        }
        // blockingFirst waits for the DAO stream's first emission on the worker thread.
        List<WallpaperModel> downloaded = database.wallpaperDao().getDownloaded().blockingFirst();
        // Null on the first run. equals(null) is then false, so every wallpaper stays a candidate.
        String lastId = notificationData.read(KEY_LAST_ID, JvmClassMappingKt.getKotlinClass(String.class));
        List<WallpaperModel> candidates = new ArrayList<>();
        for (WallpaperModel wallpaper : downloaded) {
            String path = localPath(wallpaper);
            // Skipping the last id makes consecutive runs differ. With one downloaded wallpaper
            // that was also the last set, no candidate remains and nothing changes.
            if (path != null && new File(path).exists() && !wallpaper.getId().equals(lastId)) {
                candidates.add(wallpaper);
            }
        }
        if (candidates.isEmpty()) {
            return Result.success();
        }
        // Uniform pick, for example index 0 to 2 for three candidates.
        WallpaperModel next = candidates.get(new Random().nextInt(candidates.size()));
        String path = localPath(next);
        if (next.isVideo()) {
            // Nothing is decoded for videos; only the path is stored.
            notificationData.put(LiveWallpaper.KEY_WALLPAPER_PATH, path);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                // A file that does not decode fails the run without retry.
                return Result.failure();
            }
            try {
                WallpaperManager.getInstance(getApplicationContext()).setBitmap(bitmap);
            } catch (IOException e) {
                // A failed setBitmap asks WorkManager to retry later.
                return Result.retry();
            }
        }
        // Recorded only after a wallpaper was applied, so failed runs keep the previous id and
        // time.
        notificationData.put(KEY_LAST_ID, next.getId());
        notificationData.put(LastTimeChangedWallpaperWorker.KEY_LAST_TIME_CHANGED, System.currentTimeMillis());
        return Result.success();
    }

    /** The file of a downloaded or local wallpaper, null when it has none. */
    public static String localPath(WallpaperModel wallpaper) {
        // Order: the full video path, then the cached path, then the url for local-storage
        // wallpapers. For example, an empty full video path and a cached "/x.jpg" give "/x.jpg".
        String path = wallpaper.getPathCacheFullVideo();
        if (path == null || path.isEmpty()) {
            path = wallpaper.getPathCache();
        }
        if ((path == null || path.isEmpty()) && wallpaper.isFromLocalStorage()) {
            path = wallpaper.getUrl();
        }
        return path == null || path.isEmpty() ? null : path;
    }

}
