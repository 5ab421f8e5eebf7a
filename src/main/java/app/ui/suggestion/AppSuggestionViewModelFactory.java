package app.ui.suggestion;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;

import com.bridatia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import t.r.a0_2;
import t.r.d0;

public final class AppSuggestionViewModelFactory implements t.o.a.b {
    public final x.a.a<ContentRepository> appRepository;
    public final x.a.a<CacheStore> localStorage;

    public AppSuggestionViewModelFactory(x.a.a<ContentRepository> appRepository, x.a.a<CacheStore> localStorage) {
        this.appRepository = appRepository;
        this.localStorage = localStorage;
    }

    @Override
    public d0 a(a0_2 owner) {
        return new AppSuggestionViewModel(this.appRepository.get(), this.localStorage.get());
    }
}
