/*
 * Supplies Hilt injection to data-binding fragments. On first attach, injectIfNeeded wraps the
 * host context in a FragmentContextWrapper, keeps it in baseContext and passes the fragment to the
 * component's attachTo. After that, getContext returns the wrapper, and onGetLayoutInflater wraps
 * each inflater the same way. The component manager is built lazily under componentLock.
 */
package app.details;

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

public abstract class HiltBaseFragment<T extends ViewDataBinding, V extends BaseDialogViewModel> extends BaseFragment<T, V> implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first attach. Its null state is what limits injectIfNeeded to a single
     * run, and getContext returns null before then.
     */
    public ContextWrapper baseContext;

    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor for creating componentManager; because it is final, every thread locks the same
     * object.
     */
    public final Object componentLock = new Object();

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A non-null result from getFragmentFactory takes precedence over the inherited value.
        androidx.lifecycle.ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    // Wraps the context once and injects this fragment.
    public final void injectIfNeeded() {
        if (baseContext == null) {
            // super.getContext() is read because this class's getContext returns baseContext,
            // which is still null here. The cast below requires this object to be a
            // ConfigurableFragment, otherwise it throws ClassCastException.
            Context context = super.getContext();
            baseContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            ((FragmentAttachListener) generatedComponent()).attachTo((ConfigurableFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock, so two threads racing here build only one
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return baseContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.baseContext;
        // A repeated attach passes checkState true only if the wrapped context resolves to the same
        // activity.
        Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach(context) may already have reached the Activity overload; the baseContext
        // check stops the second injectIfNeeded from injecting again.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper, tied to this fragment, around the inflater from the
        // superclass.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
