package app.wallpaper.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.ui.runnable.BaseFragment;
import app.ui.viewmodel.BaseDialogViewModel;
import e.g.b.d.e.a.hu1;

/**
 * Base for the list fragment: builds its component manager on first use and wraps its context
 * once, on first attach.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding, V extends BaseDialogViewModel> extends BaseFragment<T, V> implements v.a.b.b<Object> {

    public ContextWrapper baseContext;

    /**
     * Volatile so the double-checked creation in d() hands other threads a fully built manager.
     */
    public volatile v.a.a.b.c.e_2 componentManager;

    public final Object componentLock = new Object();

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A non-null result from hu1.F1 takes precedence over the inherited value.
        androidx.lifecycle.ViewModelProvider.Factory factory = hu1.F1(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    // Wraps the context once and injects this fragment.
    public final void injectIfNeeded() {
        // Called from both attach callbacks; only the first call wraps and injects.
        if (baseContext == null) {
            Context context = super.getContext();
            baseContext = new v.a.a.b.c.g(context, this);
            ((FragmentInjector) d()).inject((ListWallpaperFragment) this);
        }
    }

    @Override
    public final Object d() {
        if (componentManager == null) {
            // The second check inside the lock keeps two threads from each creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new v.a.a.b.c.e_2(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public Context getContext() {
        return baseContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.baseContext;
        // A repeated attach passes hu1.Y true only if the wrapped context resolves to the same
        // activity.
        hu1.Y(baseContext == null || v.a.a.b.c.e_2.b(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new v.a.a.b.c.g(inflater, this));
    }
}
