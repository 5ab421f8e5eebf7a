// Stand-in for androidx.databinding.DataBindingUtil (data binding runtime, not served): inflate builds the binding of a layout through ViewDataBinding.inflateInternal; getDefaultComponent is the default binding component (none is set).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, null);
    }

    public static DataBindingComponent getDefaultComponent() {
        // Always null here; the library returns whatever component setDefaultComponent stored.
        return null;
    }
}
