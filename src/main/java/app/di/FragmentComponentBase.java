/*
 * Base of the fragment-level Hilt component. The generated subclass implements the abstract inject
 * methods and the factory set, and this class maps the interfaces fragments and the runtime use
 * onto them. The inject overloads route the collection, list and suggestion fragments, attachTo
 * routes the detail screen, and getFragmentViewModelFactory exposes the view model factories
 * read-only.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import app.category.CollectionFragment;
import app.category.CollectionFragmentInjector;
import app.details.ConfigurableFragment;
import app.details.FragmentAttachListener;
import app.di.ui.details.DetailFragment;
import app.di.ui.dialogs.OptionsDialog;
import app.di.ui.editor.EditorFragment;
import app.dialogs.RatingDialog;
import app.request.RequestFragment;
import app.search.SearchFragment;
import app.ui.suggestion.SuggestionComponent;
import app.ui.suggestion.SuggestionFragment;
import app.wallpaper.list.FragmentInjector;
import app.wallpaper.list.ListWallpaperFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

/**
 * One fragment's component: the fragments cast it to their injector type on first attach, and
 * DefaultViewModelFactories reads the fragment's view model factory from it.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, CollectionFragmentInjector, FragmentInjector,
        SuggestionComponent, FragmentAttachListener {

    public abstract Set<ViewModelProvider.Factory> getViewModelFactories();

    public abstract void injectDetailFragment(DetailFragment fragment);

    public abstract void injectRatingDialog(RatingDialog dialog);

    public abstract void injectAppSuggestionFragment(SuggestionFragment fragment);

    public abstract void injectOptionsDialog(OptionsDialog dialog);

    public abstract void injectEditorFragment(EditorFragment fragment);

    public abstract void injectListWallpaperFragment(ListWallpaperFragment fragment);

    public abstract void injectSearchFragment(SearchFragment fragment);

    public abstract void injectCollectionFragment(CollectionFragment fragment);

    public abstract void injectRequestFragment(RequestFragment fragment);

    @Override
    public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
        // Read-only view, so neither the runtime nor a fragment can change the component's factory
        // set.
        return Collections.unmodifiableSet(getViewModelFactories());
    }

    @Override
    public void inject(CollectionFragment fragment) {
        injectCollectionFragment(fragment);
    }

    @Override
    public void inject(ListWallpaperFragment fragment) {
        injectListWallpaperFragment(fragment);
    }

    @Override
    public void inject(SuggestionFragment fragment) {
        // Suggestion fragments go to injectAppSuggestionFragment, the one method whose name
        // differs from its fragment class.
        injectAppSuggestionFragment(fragment);
    }

    /**
     * Accepts any ConfigurableFragment but casts to DetailFragment, so the caller must pass a
     * DetailFragment; any other subclass throws ClassCastException here.
     */
    @Override
    public void attachTo(ConfigurableFragment fragment) {
        injectDetailFragment((DetailFragment) fragment);
    }
}
