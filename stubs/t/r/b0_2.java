// Shrunk name for androidx.lifecycle.SavedStateViewModelFactory (final there): a factory that hands on to a real one.
package t.r;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

public final class b0_2 implements ViewModelProvider.Factory {
    private final SavedStateViewModelFactory factory;

    public b0_2(Application application, SavedStateRegistryOwner owner, Bundle defaultArgs) {
        this.factory = new SavedStateViewModelFactory(application, owner, defaultArgs);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return this.factory.create(modelClass);
    }
}
