/*
 * Implements CacheDao with Room's low-level API. get runs a pooled, parameterized query and maps
 * the first row, while put and clear run compiled statements inside a transaction. CREATE_TABLE
 * gives the schema, with url as primary key, so each URL holds at most one response.
 */
package app.di.data.local.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * CacheDao over the "ResponseCache" table, values bound as parameters.
 */
public final class CacheDaoImpl implements CacheDao {
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `ResponseCache` ("
            + "`url` TEXT NOT NULL, `body` TEXT NOT NULL, `savedAt` INTEGER NOT NULL, PRIMARY KEY(`url`))";

    public final RoomDatabase db;

    public CacheDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public CachedResponse get(String url) {
        // Acquired from Room's query pool with one bind slot. The release in finally returns it to
        // the pool, so it must not be used after that.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ResponseCache WHERE url = ?", 1);
        query.bindString(1, url);
        Cursor cursor = db.query(query);
        try {
            // No row for the URL yields null, which ApiInterceptor treats as a cache miss.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Columns are looked up by name, so the column order of SELECT * does not matter;
            // getColumnIndexOrThrow fails if a column is missing.
            return new CachedResponse(cursor.getString(cursor.getColumnIndexOrThrow("url")),
                    cursor.getString(cursor.getColumnIndexOrThrow("body")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("savedAt")));
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void put(String url, String body, long savedAt) {
        db.beginTransaction();
        try {
            // INSERT OR REPLACE on the url primary key overwrites an earlier response for the same
            // URL instead of failing.
            SupportSQLiteStatement statement = db.compileStatement("INSERT OR REPLACE INTO `ResponseCache` (`url`,`body`,`savedAt`) VALUES (?,?,?)");
            statement.bindString(1, url);
            statement.bindString(2, body);
            statement.bindLong(3, savedAt);
            statement.executeInsert();
            // Without setTransactionSuccessful, endTransaction rolls the change back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void clear() {
        db.beginTransaction();
        try {
            db.compileStatement("DELETE FROM ResponseCache").executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
