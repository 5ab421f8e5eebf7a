/*
 * Implements WallpaperDao by hand against AppDatabase. Reads acquire a pooled RoomSQLiteQuery, run
 * it through readAll and turn each cursor row into a WallpaperModel by column name. The observable
 * reads give their query to a callable that RxRoom reruns whenever the Wallpaper table is
 * invalidated. Writes compile a statement between beginTransaction and endTransaction and mark
 * success only after the statement ran, so a thrown error rolls back the change and fails the
 * Completable with that error.
 */
package app.data.local.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * WallpaperDao over AppDatabase, written the way Room generates it: every value goes in as a
 * bound parameter, and writes run in a transaction so observers of the table are told.
 */
public final class WallpaperDaoImpl implements WallpaperDao {
    /**
     * The read helpers look columns up by these names; the NOT NULL integer columns hold boolean
     * flags stored as 0 or 1.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `Wallpaper` ("
            + "`id` TEXT NOT NULL, `name` TEXT, `url` TEXT, `thumb` TEXT, `min` TEXT, "
            + "`invertUrl` TEXT, `invertThumb` TEXT, `invertMin` TEXT, `inverted` INTEGER NOT NULL, "
            + "`type` TEXT, `hashTag` TEXT, `categoryId` TEXT, `containSound` INTEGER NOT NULL, "
            + "`isFavorite` INTEGER NOT NULL, `hasDownloaded` INTEGER NOT NULL, `pathCache` TEXT, "
            + "`pathCacheFullVideo` TEXT, `fromLocalStorage` INTEGER NOT NULL, PRIMARY KEY(`id`))";
    /**
     * INSERT OR REPLACE on the id primary key turns a second insert with the same id into an
     * overwrite of every column. Any flag that is false on the model is therefore written back as
     * 0.
     */
    private static final String INSERT = "INSERT OR REPLACE INTO `Wallpaper` (`id`,`name`,`url`,`thumb`,`min`,"
            + "`invertUrl`,`invertThumb`,`invertMin`,`inverted`,`type`,`hashTag`,`categoryId`,`containSound`,"
            + "`isFavorite`,`hasDownloaded`,`pathCache`,`pathCacheFullVideo`,`fromLocalStorage`) "
            + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    public final AppDatabase db;

    public WallpaperDaoImpl(AppDatabase db) {
        this.db = db;
    }

    @Override
    public Flowable<List<WallpaperModel>> getFavorites() {
        // acquire takes the number of ? placeholders. The value 1 is then bound at index 1,
        // because bind indexes start at 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Wallpaper WHERE isFavorite = ?", 1);
        query.bindLong(1, 1);
        // false means the reads run outside a transaction. The table-name array is what RxRoom
        // watches, so each committed write to Wallpaper causes a new emission.
        return RxRoom.createFlowable(db, false, new String[]{"Wallpaper"}, new FavoriteWallpapersCallable(this, query));
    }

    @Override
    public Flowable<List<WallpaperModel>> getDownloaded() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Wallpaper WHERE hasDownloaded = ?", 1);
        query.bindLong(1, 1);
        return RxRoom.createFlowable(db, false, new String[]{"Wallpaper"}, new DownloadedWallpapersCallable(this, query));
    }

    @Override
    public WallpaperModel getById(String id) {
        // Released in the finally block because this query is used once, unlike the queries handed
        // to the Flowables.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Wallpaper WHERE id = ?", 1);
        query.bindString(1, id);
        try {
            List<WallpaperModel> rows = readAll(query);
            // id is the primary key, so at most one row comes back; no row gives null.
            return rows.isEmpty() ? null : rows.get(0);
        } finally {
            query.release();
        }
    }

    @Override
    public Completable insert(final WallpaperModel wallpaper) {
        // fromCallable defers the work until subscription. The Completable ignores the returned
        // wallpaper; only a thrown exception reaches the subscriber.
        return Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                db.beginTransaction();
                try {
                    SupportSQLiteStatement statement = db.compileStatement(INSERT);
                    bind(statement, wallpaper);
                    statement.executeInsert();
                    // Without this call, endTransaction rolls back, which is what happens when
                    // bind or executeInsert throws.
                    db.setTransactionSuccessful();
                    return wallpaper;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable updateFavorite(String id, boolean favorite) {
        // Does the same work as updateDownloaded, but through a named Callable class; both paths
        // end in update.
        return Completable.fromCallable(new UpdateFavoriteTask(this, favorite, id));
    }

    @Override
    public Completable updateDownloaded(final String id, final boolean downloaded) {
        return Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                // Reuses the one-flag update helper, this time on the hasDownloaded column.
                return update("UPDATE Wallpaper SET hasDownloaded = ? WHERE id = ?", downloaded, id);
            }
        });
    }

    @Override
    public Completable delete(final String id) {
        return Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                db.beginTransaction();
                try {
                    SupportSQLiteStatement statement = db.compileStatement("DELETE FROM Wallpaper WHERE id = ?");
                    bindText(statement, 1, id);
                    // The Completable drops the count of deleted rows, which is 0 for an unknown
                    // id.
                    int count = statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return count;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    /** Sets one flag column of the row with id; returns the number of rows changed. */
    int update(String sql, boolean value, String id) {
        db.beginTransaction();
        try {
            SupportSQLiteStatement statement = db.compileStatement(sql);
            // SQLite has no boolean type, so true is stored as 1 and false as 0, which is what
            // flag reads back.
            statement.bindLong(1, value ? 1 : 0);
            bindText(statement, 2, id);
            int count = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs the query and reads every row. */
    List<WallpaperModel> readAll(RoomSQLiteQuery query) {
        // Package-private so the callables in this package can run it. The caller owns the query
        // and releases it; this method owns only the cursor.
        Cursor cursor = db.query(query);
        try {
            // The list is sized to the row count so it never has to grow.
            List<WallpaperModel> list = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so an empty result skips the loop and
            // returns an empty list.
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
            return list;
        } finally {
            // The cursor is closed in finally, even when converting a row throws.
            cursor.close();
        }
    }

    /**
     * Looks up each column by name, so the column order of the table does not matter here. A
     * column missing from the result throws IllegalArgumentException from getColumnIndexOrThrow.
     */
    private static WallpaperModel read(Cursor cursor) {
        WallpaperModel model = new WallpaperModel();
        model.setId(text(cursor, "id"));
        model.setName(text(cursor, "name"));
        model.setUrl(text(cursor, "url"));
        model.setThumb(text(cursor, "thumb"));
        model.setMin(text(cursor, "min"));
        model.setInvertUrl(text(cursor, "invertUrl"));
        model.setInvertThumb(text(cursor, "invertThumb"));
        model.setInvertMin(text(cursor, "invertMin"));
        model.setInverted(flag(cursor, "inverted"));
        model.setType(text(cursor, "type"));
        model.setHashTag(text(cursor, "hashTag"));
        model.setCategoryId(text(cursor, "categoryId"));
        model.setContainSound(flag(cursor, "containSound"));
        model.setFavorite(flag(cursor, "isFavorite"));
        model.setHasDownloaded(flag(cursor, "hasDownloaded"));
        model.setPathCache(text(cursor, "pathCache"));
        model.setPathCacheFullVideo(text(cursor, "pathCacheFullVideo"));
        model.setFromLocalStorage(flag(cursor, "fromLocalStorage"));
        return model;
    }

    /**
     * Indexes 1 to 18 follow the column list of INSERT one for one. A new column has to be added
     * to CREATE_TABLE, INSERT, this method and read.
     */
    private static void bind(SupportSQLiteStatement statement, WallpaperModel model) {
        bindText(statement, 1, model.getId());
        bindText(statement, 2, model.getName());
        bindText(statement, 3, model.getUrl());
        bindText(statement, 4, model.getThumb());
        bindText(statement, 5, model.getMin());
        bindText(statement, 6, model.getInvertUrl());
        bindText(statement, 7, model.getInvertThumb());
        bindText(statement, 8, model.getInvertMin());
        statement.bindLong(9, model.isInverted() ? 1 : 0);
        bindText(statement, 10, model.getType());
        bindText(statement, 11, model.getHashTag());
        bindText(statement, 12, model.getCategoryId());
        statement.bindLong(13, model.isContainSound() ? 1 : 0);
        statement.bindLong(14, model.isFavorite() ? 1 : 0);
        statement.bindLong(15, model.getHasDownloaded() ? 1 : 0);
        bindText(statement, 16, model.getPathCache());
        bindText(statement, 17, model.getPathCacheFullVideo());
        statement.bindLong(18, model.isFromLocalStorage() ? 1 : 0);
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // Nullable text columns need bindNull, because the platform's bindString rejects a null
        // value.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        // isNull is checked first, so a NULL column gives null.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static boolean flag(Cursor cursor, String column) {
        // The flag columns are NOT NULL, so there is always an integer here; any non-zero value
        // reads as true.
        return cursor.getInt(cursor.getColumnIndexOrThrow(column)) != 0;
    }
}
