/*
 * Supplies PlaylistViewModel to the assisted view-model factory mechanism. It needs no repository,
 * only the database and the cache. create calls get on both providers only when a view model is
 * requested and ignores the SavedStateHandle.
 */
package app.di.ui.playlist;

import app.data.local.cache.CacheStore;

import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.ui.playlist.PlaylistViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

/**
 * Creates PlaylistViewModel, taking a fresh value from each provider on every call.
 */
public final class PlaylistViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<CacheStore> cacheProvider;
    public final Provider<AppDatabase> databaseProvider;

    public PlaylistViewModelFactory(Provider<AppDatabase> databaseProvider, Provider<CacheStore> cacheProvider) {
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The database goes first and the cache second, as PlaylistViewModel's constructor takes
        // them.
        return new PlaylistViewModel(this.databaseProvider.get(), this.cacheProvider.get());
    }
}
