/*
 * Base fragment that links a Hilt component to the concrete fragment. On the first attach,
 * injectIfNeeded wraps the host context in a FragmentContextWrapper and injects the fragment
 * through a lazily built FragmentComponentManager. Later attaches reuse that wrapper. getContext
 * and the layout inflater both hand out wrapped contexts, and the default view model factory comes
 * from Hilt when one is available.
 */
package app.category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.runnable.BaseFragment;
import app.ui.viewmodel.BaseDialogViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ComponentFragment<T extends ViewDataBinding,
        V extends BaseDialogViewModel> extends BaseFragment<T,V> implements GeneratedComponentManager<Object>
{
 /**
  * volatile so the double-checked creation in generatedComponent publishes a fully built manager
  * to other threads.
  */
 public volatile FragmentComponentManager componentManager;
 public final Object componentLock = new Object();
 public ContextWrapper contextWrapper;
    @Override
    public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Throws when the fragment is attached to a different activity than the one its wrapper was
      // built from; on the first attach the wrapper is null and the check passes.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      injectIfNeeded();
   }

    @NotNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);

        // Views inflated through this inflater get a context tied to this fragment instead of the
        // bare activity context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    /** Wraps the context and injects this fragment on its first attach. */
    public final void injectIfNeeded() {
        // Both onAttach overloads call here; this null check limits wrapping and injection to the
        // first attach.
        if (this.contextWrapper == null) {
            // super.getContext() is used because this.getContext() returns contextWrapper, which is still null here.
            Context context = super.getContext();

            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            ((CollectionFragmentInjector) this.generatedComponent()).inject((CollectionFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The component manager is created once, with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @NotNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Prefers Hilt's factory for this fragment and falls back to the framework default when it
      // returns null.
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        } else {
         ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
            return defaultFactory;
        }
    }
    @NotNull
    @Override
    public Context getContext() {
        // Returns the wrapper built in injectIfNeeded rather than the raw host context, so it is
        // null before the first attach.
        return this.contextWrapper;
    }
}
