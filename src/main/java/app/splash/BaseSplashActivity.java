package app.splash;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.ui.activity.BaseActivity;
import app.ui.viewmodel.BaseDialogViewModel;

import com.bridatia.video.wallpapers.ui.splash.SplashActivity;

import e.g.b.d.e.a.hu1;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseSplashActivity<T extends ViewDataBinding, V extends BaseDialogViewModel> extends BaseActivity<T, V>
        implements v.a.b.b<Object> {
    public volatile v.a.a.b.c.a componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object d() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock makes sure only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new v.a.a.b.c.a(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = hu1.D1(hu1.g1(this, v.a.a.b.b.a.class).a());
        // If no factory is found, the inherited one is used.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((SplashInjector) d()).inject((SplashActivity) this);
        super.onCreate(bundle);
    }
}
