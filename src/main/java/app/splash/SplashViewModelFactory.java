/*
 * Assisted factory that builds a SplashViewModel from a content repository, a cache store and a
 * database, each taken from its provider. Each create call asks every provider again, so the
 * providers' scopes decide whether view models share instances.
 */
package app.splash;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;

import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.ui.splash.SplashViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

public final class SplashViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<CacheStore> cacheProvider;
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<ContentRepository> repositoryProvider;

    public SplashViewModelFactory(Provider<ContentRepository> repositoryProvider, Provider<CacheStore> cacheProvider, Provider<AppDatabase> databaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The constructor arguments are passed in the order repository, cache, database, which
        // differs from the order in which the fields are declared.
        return new SplashViewModel(this.repositoryProvider.get(), this.cacheProvider.get(), this.databaseProvider.get());
    }
}
