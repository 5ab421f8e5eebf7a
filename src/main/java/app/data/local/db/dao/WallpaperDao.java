/*
 * Contract for the local Wallpaper table. Reads come back either as Flowables that watch the table
 * or as one blocking lookup. Each write is a cold Completable that runs only when subscribed.
 */
package app.data.local.db.dao;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Favorites and downloads kept in the "Wallpaper" table. The Flowables emit again whenever the
 * table changes.
 */
public interface WallpaperDao {
    Flowable<List<WallpaperModel>> getFavorites();

    Flowable<List<WallpaperModel>> getDownloaded();

    /** The stored row for id, or null; blocking, not for the main thread. */
    WallpaperModel getById(String id);

    /** Stores the wallpaper with its current flags, replacing a row with the same id. */
    Completable insert(WallpaperModel wallpaper);

    /**
     * Changes only the isFavorite column of an existing row; no row is created for an unknown id.
     */
    Completable updateFavorite(String id, boolean favorite);

    Completable updateDownloaded(String id, boolean downloaded);

    /**
     * Removes the row whatever its flags are.
     */
    Completable delete(String id);
}
