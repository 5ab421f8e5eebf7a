// Shrunk name for androidx.hilt.lifecycle.ViewModelAssistedFactory: a(handle) is create(handle), bridged by default.
package t.o.a;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import t.r.a0_2;

public interface b<T extends ViewModel> extends ViewModelAssistedFactory<T> {
    T a(a0_2 handle);

    @Override
    default T create(SavedStateHandle handle) {
        return a(new a0_2(handle));
    }
}
