/*
 * Declares the Room database with two DAOs, one over the stored wallpapers and one over the cached
 * responses.
 */
package com.bridatia.video.wallpapers.di.storage.database;

import androidx.room.RoomDatabase;

import app.data.local.db.dao.WallpaperDao;
import app.di.data.local.db.dao.CacheDao;

/**
 * The app's database: the "Wallpaper" table (favorites and downloads) and the "ResponseCache"
 * table of the HTTP response cache. Room.databaseBuilder builds AppDatabase_Impl.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * Schema version that AppDatabase_Impl hands to RoomOpenHelper.
     */
    public static final int VERSION = 1;

    public abstract WallpaperDao wallpaperDao();

    public abstract CacheDao cacheDao();
}
