package app.di.ui.editor;

import app.data.local.cache.CacheStore;

import com.bridatia.video.wallpapers.ui.editor.EditorViewModel;

import t.o.a.b;
import t.r.a0_2;
import t.r.d0;

/**
 * Creates EditorViewModel, taking a fresh value from each provider on every call.
 */
public final class EditorViewModelFactory implements b {
    public final x.a.a<CacheStore> cacheProvider;

    public EditorViewModelFactory(x.a.a<CacheStore> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    @Override
    public d0 a(a0_2 handle) {
        return new EditorViewModel(this.cacheProvider.get());
    }
}
