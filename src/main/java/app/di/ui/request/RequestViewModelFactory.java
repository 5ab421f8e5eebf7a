/*
 * Supplies RequestViewModel to the assisted view-model factory mechanism. It needs no database,
 * only the repository and the cache. create calls get on both providers only when a view model is
 * requested and ignores the SavedStateHandle.
 */
package app.di.ui.request;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;

import com.bridatia.video.wallpapers.ui.request.RequestViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

/**
 * Creates RequestViewModel, taking a fresh value from each provider on every call.
 */
public final class RequestViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<CacheStore> cacheProvider;
    public final Provider<ContentRepository> repositoryProvider;

    public RequestViewModelFactory(Provider<ContentRepository> repositoryProvider, Provider<CacheStore> cacheProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The repository goes first and the cache second, as RequestViewModel's constructor takes
        // them.
        return new RequestViewModel(this.repositoryProvider.get(), this.cacheProvider.get());
    }
}
