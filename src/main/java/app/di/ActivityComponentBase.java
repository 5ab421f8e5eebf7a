/*
 * Adapts an activity-level Hilt component to the interfaces the Hilt runtime and the splash screen
 * call, each forwarding to an abstract method the generated subclass implements.
 * FragmentComponentManager obtains fragment component builders through it,
 * DefaultViewModelFactories reads the activity's view model factories, and SplashInjector.inject
 * routes to injectSplashActivity.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import app.splash.SplashInjector;

import com.bridatia.video.wallpapers.ui.main.MainActivity;
import com.bridatia.video.wallpapers.ui.splash.SplashActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

/**
 * One activity's component: injects the activity, hands its view model factories to
 * DefaultViewModelFactories and builds the components of its fragments.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, SplashInjector {

    public abstract FragmentComponentBuilder fragmentBuilder();

    public abstract Set<ViewModelProvider.Factory> getViewModelFactories();

    public abstract void injectMainActivity(MainActivity activity);

    public abstract void injectSplashActivity(SplashActivity activity);

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return fragmentBuilder();
    }

    @Override
    public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // Wrapped read-only, so callers cannot add factories to or remove them from the
        // component's own set.
        return Collections.unmodifiableSet(getViewModelFactories());
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }
}
