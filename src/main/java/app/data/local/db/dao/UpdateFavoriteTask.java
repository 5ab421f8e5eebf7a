/*
 * Callable that WallpaperDaoImpl.updateFavorite wraps in a Completable; only when subscribed does
 * it write the flag through the DAO's transactional update helper.
 */
package app.data.local.db.dao;

import java.util.concurrent.Callable;

/**
 * Sets or clears the favorite flag of one stored wallpaper; the result is the number of rows
 * changed.
 */
public final class UpdateFavoriteTask implements Callable<Integer> {
    public final WallpaperDaoImpl dao;
    public final boolean favorite;
    public final String id;

    public UpdateFavoriteTask(WallpaperDaoImpl dao, boolean favorite, String id) {
        this.dao = dao;
        this.favorite = favorite;
        this.id = id;
    }

    @Override
    public Integer call() {
        // The flag is bound as 1 or 0 and the id as text. An unknown id changes 0 rows, and the
        // Completable still completes without error.
        return dao.update("UPDATE Wallpaper SET isFavorite = ? WHERE id = ?", favorite, id);
    }
}
