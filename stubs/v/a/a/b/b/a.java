// Shrunk name for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint: a() bridges to getActivityViewModelFactory().
package v.a.a.b.b;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Set;

public interface a extends DefaultViewModelFactories.ActivityEntryPoint {
    default Set<ViewModelProvider.Factory> a() {
        return getActivityViewModelFactory();
    }
}
