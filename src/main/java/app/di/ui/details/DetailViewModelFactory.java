package app.di.ui.details;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;

import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.ui.details.DetailViewModel;

import t.o.a.b;
import t.r.a0_2;
import t.r.d0;

/**
 * Creates DetailViewModel, taking a fresh value from each provider on every call.
 */
public final class DetailViewModelFactory implements b {
    public final x.a.a<CacheStore> cacheProvider;
    public final x.a.a<AppDatabase> databaseProvider;
    public final x.a.a<ContentRepository> repositoryProvider;

    public DetailViewModelFactory(x.a.a<ContentRepository> repositoryProvider, x.a.a<AppDatabase> databaseProvider, x.a.a<CacheStore> cacheProvider) {
        this.repositoryProvider = repositoryProvider;
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public d0 a(a0_2 handle) {
        return new DetailViewModel(this.repositoryProvider.get(), this.databaseProvider.get(), this.cacheProvider.get());
    }
}
