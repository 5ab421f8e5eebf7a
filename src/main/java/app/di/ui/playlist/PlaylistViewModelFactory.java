package app.di.ui.playlist;

import app.data.local.cache.CacheStore;

import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.ui.playlist.PlaylistViewModel;

import t.o.a.b;
import t.r.a0_2;
import t.r.d0;

/**
 * Creates PlaylistViewModel, taking a fresh value from each provider on every call.
 */
public final class PlaylistViewModelFactory implements b {
    public final x.a.a<CacheStore> cacheProvider;
    public final x.a.a<AppDatabase> databaseProvider;

    public PlaylistViewModelFactory(x.a.a<AppDatabase> databaseProvider, x.a.a<CacheStore> cacheProvider) {
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public d0 a(a0_2 handle) {
        return new PlaylistViewModel(this.databaseProvider.get(), this.cacheProvider.get());
    }
}
