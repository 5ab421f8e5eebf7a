/*
 * Callable that RxRoom reruns each time the Wallpaper table changes. call hands the query that
 * WallpaperDaoImpl.getDownloaded acquired and bound to the DAO's readAll, and finalize returns
 * that query to Room's pool.
 */
package app.data.local.db.dao;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;

/**
 * Reads the downloaded wallpapers with the bound query; run again on every change of the table.
 */
public final class DownloadedWallpapersCallable implements Callable<List<WallpaperModel>> {
    public final WallpaperDaoImpl dao;
    public final RoomSQLiteQuery query;

    public DownloadedWallpapersCallable(WallpaperDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<WallpaperModel> call() {
        // Each run opens and closes its own cursor inside readAll and runs on whatever thread
        // RxRoom schedules it on; the query stays bound for the next run.
        return dao.readAll(query);
    }

    // The pooled query is reused for every run, so it goes back to the pool only with this object.
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize() {
        query.release();
    }
}
