package app.ui.suggestion;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.ui.runnable.BaseFragment;
import app.ui.viewmodel.BaseDialogViewModel;

import e.g.b.d.e.a.hu1;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltSuggestionFragment<T extends ViewDataBinding, V extends BaseDialogViewModel> extends BaseFragment<T, V> implements v.a.b.b<Object> {
    public ContextWrapper contextWrapper;
    public volatile v.a.a.b.c.e_2 componentManager2;
    /**
     * Guards the single creation of componentManager2. The field is volatile so the double-checked
     * read in d() stays correct across threads.
     */
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        boolean sameContext = false;
        super.onAttach(activity);
        // Passes only when no wrapper exists yet or the wrapper's base is this same activity.
        // Otherwise hu1.Y is given false with a retained-fragment message.
        if (this.contextWrapper == null || v.a.a.b.c.e_2.b(this.contextWrapper) == activity) {
            sameContext = true;
        }
        hu1.Y(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjector();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new v.a.a.b.c.g(inflater, this));
    }

    public final void initInjector() {
        // The null check makes injection run once, even though both attach callbacks call this
        // method.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new v.a.a.b.c.g(context, this);
            ((SuggestionComponent) d()).inject((SuggestionFragment) this);
        }
    }

    @Override
    public final Object d() {
        if (this.componentManager2 == null) {
            synchronized (this.componentLock) {
                if (this.componentManager2 == null) {
                    this.componentManager2 = new v.a.a.b.c.e_2(this);
                }
            }
        }
        return this.componentManager2.d();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInjector();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory when hu1.F1 returns null.
        ViewModelProvider.Factory factory = hu1.F1(this);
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
