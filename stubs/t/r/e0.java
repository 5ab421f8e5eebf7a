// Shrunk name for androidx.lifecycle.ViewModelProvider: e0.b is its Factory.
package t.r;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class e0 extends ViewModelProvider {
    public e0(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    public interface b extends ViewModelProvider.Factory {
    }
}
