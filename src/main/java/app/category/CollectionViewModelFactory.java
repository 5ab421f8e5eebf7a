/*
 * Assisted view-model factory that builds CollectionViewModel from injected providers of the
 * content repository and the cache store.
 */
package app.category;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.bridatia.video.wallpapers.ui.collection.CollectionViewModel;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class CollectionViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<ContentRepository> repositoryProvider;
    public final Provider<CacheStore> cacheProvider;
    public CollectionViewModelFactory(Provider<ContentRepository> repositoryProvider, Provider<CacheStore> cacheProvider) {
          this.repositoryProvider = repositoryProvider;
          this.cacheProvider = cacheProvider;

    }

    @NotNull
    @Override
    public ViewModel create(@NotNull SavedStateHandle savedStateHandle) {
        // The repository and cache are asked for at each creation, and the SavedStateHandle is not
        // passed to the view model.
        return new CollectionViewModel(repositoryProvider.get(), cacheProvider.get());
    }

}
