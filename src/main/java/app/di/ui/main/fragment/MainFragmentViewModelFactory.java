package app.di.ui.main.fragment;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;

import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.ui.main.fragment.MainFragmentViewModel;

import t.o.a.b;
import t.r.a0_2;
import t.r.d0;

/**
 * Creates MainFragmentViewModel, taking a fresh value from each provider on every call.
 */
public final class MainFragmentViewModelFactory implements b {
    public final x.a.a<CacheStore> cacheProvider;
    public final x.a.a<AppDatabase> databaseProvider;
    public final x.a.a<ContentRepository> repositoryProvider;

    public MainFragmentViewModelFactory(x.a.a<ContentRepository> repositoryProvider, x.a.a<CacheStore> cacheProvider, x.a.a<AppDatabase> databaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public d0 a(a0_2 handle) {
        return new MainFragmentViewModel(this.repositoryProvider.get(), this.cacheProvider.get(), this.databaseProvider.get());
    }
}
