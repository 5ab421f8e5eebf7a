/*
 * Builds the database in the form Room looks up for its implementation class. createOpenHelper
 * wires table creation, dropping and the open callbacks into a RoomOpenHelper, and
 * createInvalidationTracker names the two watched tables. The DAO getters create each DAO once, on
 * first use. The table names in dropAllTables, clearAllTables and the tracker must stay equal to
 * the tables that the DAOs' CREATE_TABLE statements make.
 */
package com.bridatia.video.wallpapers.di.storage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import app.data.local.db.dao.WallpaperDao;
import app.data.local.db.dao.WallpaperDaoImpl;
import app.di.data.local.db.dao.CacheDao;
import app.di.data.local.db.dao.CacheDaoImpl;

/**
 * The implementation Room's builder looks up by name (what Room's annotation processor would
 * generate): schema, open helper, invalidation tracker and the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Passed as both the identity hash and the legacy hash; RoomOpenHelper stores it when it
     * creates the schema and compares it when it opens an existing file.
     */
    private static final String IDENTITY_HASH = "b7f1c5a0e3d24a8c9e6f2d1b0a9c8e71";

    /**
     * Volatile, so the double-checked creation in the getters publishes a fully built DAO to other
     * threads.
     */
    private volatile WallpaperDao wallpaperDao;
    private volatile CacheDao cacheDao;

    public AppDatabase_Impl() {
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // Runs when RoomOpenHelper creates the schema; both statements come from the DAO
                // implementations, so the schema and the queries share one source.
                db.execSQL(WallpaperDaoImpl.CREATE_TABLE);
                db.execSQL(CacheDaoImpl.CREATE_TABLE);
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                // Used when RoomOpenHelper recreates the schema; these names must match the tables
                // createAllTables makes.
                db.execSQL("DROP TABLE IF EXISTS `Wallpaper`");
                db.execSQL("DROP TABLE IF EXISTS `ResponseCache`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (Callback roomCallback : mCallbacks) {
                        roomCallback.onCreate(db);
                    }
                }
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // The database and the tracker are set before the user callbacks run, so a
                // callback can already query and observe tables.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (Callback roomCallback : mCallbacks) {
                        roomCallback.onOpen(db);
                    }
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no views, so both maps are empty; the trailing names are the tables whose
        // changes notify observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Wallpaper", "ResponseCache");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the deletes, the checkpoint and VACUUM below all block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            beginTransaction();
            db.execSQL("DELETE FROM `Wallpaper`");
            db.execSQL("DELETE FROM `ResponseCache`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // After the transaction ends, a full WAL checkpoint moves the deletions into the main
            // file before VACUUM shrinks it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this step is skipped while a caller's
            // outer transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public WallpaperDao wallpaperDao() {
        // Double-checked locking: one DAO instance per database, created on the first call from
        // any thread.
        if (wallpaperDao == null) {
            synchronized (this) {
                if (wallpaperDao == null) {
                    wallpaperDao = new WallpaperDaoImpl(this);
                }
            }
        }
        return wallpaperDao;
    }

    @Override
    public CacheDao cacheDao() {
        // Same lazy, once-only creation as wallpaperDao.
        if (cacheDao == null) {
            synchronized (this) {
                if (cacheDao == null) {
                    cacheDao = new CacheDaoImpl(this);
                }
            }
        }
        return cacheDao;
    }
}
