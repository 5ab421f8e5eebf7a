/*
 * Builds the detail screen's view model for the assisted view-model factory mechanism. The
 * constructor keeps three providers, and create calls get on each of them only when a view model
 * is requested. It then passes the values to DetailViewModel, and the SavedStateHandle argument is
 * not passed on.
 */
package app.di.ui.details;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;

import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.ui.details.DetailViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

/**
 * Creates DetailViewModel, taking a fresh value from each provider on every call.
 */
public final class DetailViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<CacheStore> cacheProvider;
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<ContentRepository> repositoryProvider;

    public DetailViewModelFactory(Provider<ContentRepository> repositoryProvider, Provider<AppDatabase> databaseProvider, Provider<CacheStore> cacheProvider) {
        this.repositoryProvider = repositoryProvider;
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The order here is repository, database, cache, which is not the constructor's order;
        // keep it in step with DetailViewModel's constructor.
        return new DetailViewModel(this.repositoryProvider.get(), this.databaseProvider.get(), this.cacheProvider.get());
    }
}
