/*
 * Supplies EditorViewModel to the assisted view-model factory mechanism. The constructor keeps one
 * CacheStore provider, and create reads it only when a view model is requested and ignores the
 * SavedStateHandle.
 */
package app.di.ui.editor;

import app.data.local.cache.CacheStore;

import com.bridatia.video.wallpapers.ui.editor.EditorViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

/**
 * Creates EditorViewModel, taking a fresh value from each provider on every call.
 */
public final class EditorViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<CacheStore> cacheProvider;

    public EditorViewModelFactory(Provider<CacheStore> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new EditorViewModel(this.cacheProvider.get());
    }
}
