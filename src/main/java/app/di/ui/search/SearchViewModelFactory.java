/*
 * Supplies SearchViewModel to the assisted view-model factory mechanism. The constructor stores
 * providers for the repository, cache and database. create calls get on each provider only when a
 * view model is requested and ignores the SavedStateHandle.
 */
package app.di.ui.search;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;

import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.ui.search.SearchViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

/**
 * Creates SearchViewModel, taking a fresh value from each provider on every call.
 */
public final class SearchViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<CacheStore> cacheProvider;
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<ContentRepository> repositoryProvider;

    public SearchViewModelFactory(Provider<ContentRepository> repositoryProvider, Provider<CacheStore> cacheProvider, Provider<AppDatabase> databaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The arguments go as repository, cache, database to match SearchViewModel's constructor;
        // any other order would fail to compile or pass the wrong store.
        return new SearchViewModel(this.repositoryProvider.get(), this.cacheProvider.get(), this.databaseProvider.get());
    }
}
