/*
 * Maps a wallpaper to a Completable that clears one of its database flags. In the FAVORITE
 * category it clears the favorite flag through UpdateFavoriteTask; anywhere else it clears the
 * downloaded flag. The Completable is only built here; the fromCallable write runs when the
 * Completable is subscribed, which DeleteWallpaperAction does on the io scheduler.
 */
package app.wallpaper.list;

import app.data.local.db.dao.UpdateFavoriteTask;
import app.data.local.db.dao.WallpaperDao;
import app.data.local.db.dao.WallpaperDaoImpl;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class FavoriteToggleMapper<T, R> implements Function {
    public final ListWallpaperViewModel viewModel;

    public FavoriteToggleMapper(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override
    public Object apply(Object obj) {
        WallpaperModel wallpaperModel = (WallpaperModel) obj;
        ListWallpaperViewModel viewModel = this.viewModel;
        io.reactivex.Completable completable;
        // Favorites lose their favorite flag, everything else loses its downloaded flag.
        if (viewModel.currentCategory == CategoryType.FAVORITE) {
            WallpaperDao dao = viewModel.database.wallpaperDao();
            String id = wallpaperModel.getId();
            WallpaperDaoImpl daoImpl = (WallpaperDaoImpl) dao;
            completable = Completable.fromCallable(new UpdateFavoriteTask(daoImpl, false, id));
        } else {
            WallpaperDao dao = viewModel.database.wallpaperDao();
            String id = wallpaperModel.getId();
            // updateDownloaded already returns a Completable, so unlike the favorite branch no
            // fromCallable wrapping is needed.
            completable = ((WallpaperDaoImpl) dao).updateDownloaded(id, false);
        }
        return completable;
    }
}
