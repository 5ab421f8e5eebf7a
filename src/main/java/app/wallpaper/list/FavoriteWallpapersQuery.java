/*
 * Ignores its input and returns a Room Flowable of every Wallpaper row whose isFavorite equals 1.
 * The query is built by hand with RoomSQLiteQuery and read through FavoriteWallpapersCallable.
 */
package app.wallpaper.list;

import app.data.local.db.dao.FavoriteWallpapersCallable;
import app.data.local.db.dao.WallpaperDaoImpl;

import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

public final class FavoriteWallpapersQuery<T, R> implements Function {
    public final ListWallpaperViewModel viewModel;

    public FavoriteWallpapersQuery(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override
    public Object apply(Object obj) {
        WallpaperDaoImpl dao = (WallpaperDaoImpl) this.viewModel.database.wallpaperDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Wallpaper WHERE isFavorite = ?", 1);
        query.bindLong(1, 1);
        // Naming the Wallpaper table makes Room emit a new list whenever that table changes, such
        // as after a delete clears isFavorite.
        return RxRoom.createFlowable(dao.db, false, new String[]{"Wallpaper"}, new FavoriteWallpapersCallable(dao, query));
    }
}
