/*
 * Holds only the database and cache store passed to its constructor, with no behavior of its own,
 * so the playlist screen reaches both through these public final fields.
 */
package com.bridatia.video.wallpapers.ui.playlist;

import app.data.local.cache.CacheStore;

import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import androidx.lifecycle.ViewModel;


/**
 * View model of the playlist screen, which the view model map registers; it holds the database and
 * the store that the factory hands it.
 */
public final class PlaylistViewModel extends ViewModel {
    public final AppDatabase database;
    public final CacheStore storage;

    public PlaylistViewModel(AppDatabase database, CacheStore storage) {
        this.database = database;
        this.storage = storage;
    }
}
