/*
 * Ignores its input and returns a Room Flowable of every Wallpaper row whose hasDownloaded equals
 * 1. The query is built by hand with RoomSQLiteQuery and read through
 * DownloadedWallpapersCallable.
 */
package app.wallpaper.list;

import app.data.local.db.dao.DownloadedWallpapersCallable;
import app.data.local.db.dao.WallpaperDaoImpl;

import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

public final class DownloadedWallpapersQuery<T, R> implements Function {
    public final ListWallpaperViewModel viewModel;

    public DownloadedWallpapersQuery(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override
    public Object apply(Object obj) {
        WallpaperDaoImpl dao = (WallpaperDaoImpl) this.viewModel.database.wallpaperDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Wallpaper WHERE hasDownloaded = ?", 1);
        query.bindLong(1, 1);
        // Naming the Wallpaper table makes Room re-run the query and emit a new list whenever that
        // table changes, such as after a delete clears hasDownloaded.
        return RxRoom.createFlowable(dao.db, false, new String[]{"Wallpaper"}, new DownloadedWallpapersCallable(dao, query));
    }
}
