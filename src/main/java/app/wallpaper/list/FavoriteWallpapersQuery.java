package app.wallpaper.list;

import app.data.local.db.dao.FavoriteWallpapersCallable;
import app.data.local.db.dao.WallpaperDaoImpl;

import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;

/**
 * Builds the favorites query. The incoming value is ignored.
 */
public final class FavoriteWallpapersQuery<T, R> implements Function {
    public final ListWallpaperViewModel viewModel;

    public FavoriteWallpapersQuery(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override
    public Object apply(Object obj) {
        WallpaperDaoImpl dao = (WallpaperDaoImpl) this.viewModel.database.wallpaperDao();
        t.w.m query = t.w.m.e("SELECT * FROM Wallpaper WHERE isFavorite = ?", 1);
        // Binds 1 to the placeholder, so only rows with isFavorite equal to 1 match.
        query.h(1, 1);
        // The table list must name the table the query reads from.
        return t.w.p.a(dao.db, false, new String[]{"Wallpaper"}, new FavoriteWallpapersCallable(dao, query));
    }
}
