package app.di.ui.request;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;

import com.bridatia.video.wallpapers.ui.request.RequestViewModel;

import t.o.a.b;
import t.r.a0_2;
import t.r.d0;

/**
 * Creates RequestViewModel, taking a fresh value from each provider on every call.
 */
public final class RequestViewModelFactory implements b {
    public final x.a.a<CacheStore> cacheProvider;
    public final x.a.a<ContentRepository> repositoryProvider;

    public RequestViewModelFactory(x.a.a<ContentRepository> repositoryProvider, x.a.a<CacheStore> cacheProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public d0 a(a0_2 handle) {
        return new RequestViewModel(this.repositoryProvider.get(), this.cacheProvider.get());
    }
}
