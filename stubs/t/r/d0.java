// Shrunk name for androidx.lifecycle.ViewModel: b() is onCleared, which the real onCleared hands on to.
package t.r;

import androidx.lifecycle.ViewModel;

public abstract class d0 extends ViewModel {
    @Override
    protected void onCleared() {
        b();
    }

    protected void b() {
    }
}
