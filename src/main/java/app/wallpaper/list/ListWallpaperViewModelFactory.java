/*
 * Assisted factory that builds a ListWallpaperViewModel from three injected providers. On each
 * create call it asks every provider for its value: the content repository, the cache store and
 * the app database.
 */
package app.wallpaper.list;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;

import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import javax.inject.Provider;

public final class ListWallpaperViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<ContentRepository> apiService;
    public final Provider<AppDatabase> database;
    public final Provider<CacheStore> localDao;

    public ListWallpaperViewModelFactory(Provider<ContentRepository> apiService, Provider<CacheStore> localDao, Provider<AppDatabase> database) {
        this.apiService = apiService;
        this.localDao = localDao;
        this.database = database;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is accepted but not passed on. Arguments go in repository, cache
        // store, database order, which differs from this constructor's parameter order.
        return new ListWallpaperViewModel(this.apiService.get(), this.localDao.get(), this.database.get());
    }
}
