/*
 * Hilt assisted factory that builds AppSuggestionViewModel from a content repository and a cache
 * store.
 */
package app.ui.suggestion;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;

import com.bridatia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

public final class AppSuggestionViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<ContentRepository> appRepository;
    public final Provider<CacheStore> localStorage;

    public AppSuggestionViewModelFactory(Provider<ContentRepository> appRepository, Provider<CacheStore> localStorage) {
        this.appRepository = appRepository;
        this.localStorage = localStorage;
    }

    /**
     * Each call takes fresh values from both providers, so every ViewModel gets whatever they
     * yield at that moment. The SavedStateHandle is not passed on.
     */
    @Override
    public ViewModel create(SavedStateHandle owner) {
        return new AppSuggestionViewModel(this.appRepository.get(), this.localStorage.get());
    }
}
