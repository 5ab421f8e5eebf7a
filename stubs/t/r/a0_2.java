// Shrunk name for androidx.lifecycle.SavedStateHandle (final there): holds the real handle.
package t.r;

import androidx.lifecycle.SavedStateHandle;

public final class a0_2 {
    public final SavedStateHandle handle;

    public a0_2(SavedStateHandle handle) {
        this.handle = handle;
    }
}
