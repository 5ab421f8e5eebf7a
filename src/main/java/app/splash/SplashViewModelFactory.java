package app.splash;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;

import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.ui.splash.SplashViewModel;

import t.o.a.b;
import t.r.a0_2;
import t.r.d0;

public final class SplashViewModelFactory implements b {
    public final x.a.a<CacheStore> cacheProvider;
    public final x.a.a<AppDatabase> databaseProvider;
    public final x.a.a<ContentRepository> repositoryProvider;

    public SplashViewModelFactory(x.a.a<ContentRepository> aVar, x.a.a<CacheStore> aVar2, x.a.a<AppDatabase> aVar3) {
        this.repositoryProvider = aVar;
        this.cacheProvider = aVar2;
        this.databaseProvider = aVar3;
    }

    @Override
    public d0 a(a0_2 handle) {
        return new SplashViewModel(this.repositoryProvider.get(), this.cacheProvider.get(), this.databaseProvider.get());
    }
}
