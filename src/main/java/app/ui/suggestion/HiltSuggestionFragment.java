/*
 * Sets up Hilt injection for SuggestionFragment. On attach it wraps the host context once in a
 * FragmentContextWrapper and injects through SuggestionComponent, whose component manager is
 * created lazily under a lock. getContext returns that wrapper, so it is null until attach. Layout
 * inflation and the default ViewModel factory also go through Hilt.
 */
package app.ui.suggestion;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.ui.runnable.BaseFragment;
import app.ui.viewmodel.BaseDialogViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltSuggestionFragment<T extends ViewDataBinding, V extends BaseDialogViewModel> extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {
    /**
     * Set once by initInjector and never reset; once it is non-null, injection counts as done.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager2;
    /**
     * Guards the single creation of componentManager2. The field is volatile so the double-checked
     * read in generatedComponent() stays correct across threads.
     */
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        boolean sameContext = false;
        super.onAttach(activity);
        // Passes only when no wrapper exists yet or the wrapper's base is this same activity.
        // Otherwise checkState is given false with a retained-fragment message.
        if (this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity) {
            sameContext = true;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjector();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Gives views inflated by this fragment the fragment-bound context wrapper instead of the
        // plain host context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    /**
     * Uses super.getContext() because this class's getContext returns contextWrapper, which is
     * still null at this point. The cast means only SuggestionFragment can use this base; any
     * other subclass fails with ClassCastException.
     */
    public final void initInjector() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            ((SuggestionComponent) generatedComponent()).inject((SuggestionFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager2 == null) {
            synchronized (this.componentLock) {
                if (this.componentManager2 == null) {
                    this.componentManager2 = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager2.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // When the host is an activity, super.onAttach(context) already reaches the Activity
        // overload. This second initInjector call therefore normally finds contextWrapper set and
        // does nothing.
        super.onAttach(context);
        initInjector();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory when getFragmentFactory returns null.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory == null) {
            factory = super.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }
}
