/*
 * Base for the splash activity that creates one ActivityComponentManager lazily, hands out Hilt's
 * activity view model factory, and injects the activity through SplashInjector. The cast to
 * SplashActivity means only that subclass can run onCreate without a ClassCastException.
 */
package app.splash;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.ui.activity.BaseActivity;
import app.ui.viewmodel.BaseDialogViewModel;

import com.bridatia.video.wallpapers.ui.splash.SplashActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseSplashActivity<T extends ViewDataBinding, V extends BaseDialogViewModel> extends BaseActivity<T, V>
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the superclass factory when Hilt supplies none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((SplashInjector) generatedComponent()).inject((SplashActivity) this);
        // Runs after injection, so injected fields are already set when the base class's onCreate
        // executes.
        super.onCreate(bundle);
    }
}
