/*
 * Gives a BaseFragment its own Hilt fragment component. On the first attach the context is wrapped
 * in a FragmentContextWrapper and inject receives the component, which generatedComponent creates
 * lazily and only once. getContext and the layout inflater expose the wrapped context, and view
 * models come from Hilt's fragment factory when one is available.
 */
package app.ui.runnable;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponentBase;
import app.ui.viewmodel.BaseDialogViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * BaseFragment with its own fragment component: the context is wrapped and the fragment injected
 * on its first attach, and view models come from the component's Hilt factory.
 */
public abstract class HiltFragment<T extends ViewDataBinding, V extends BaseDialogViewModel> extends BaseFragment<T, V>
        implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /** Injects this fragment from its component; runs once, on the first attach. */
    protected void inject(FragmentComponentBase component) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext == null) {
            // super.getContext() is used because getContext() here returns componentContext, which
            // is still null at this point.
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Later attaches skip this block, so inject runs once per fragment instance; the cast
            // fails if the component is not a FragmentComponentBase.
            inject((FragmentComponentBase) generatedComponent());
        }
    }

    @Override
    public Context getContext() {
        // Null until the first onAttach.
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock means two threads racing past the first check
                // still create a single manager; volatile makes the finished object visible to
                // both.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
