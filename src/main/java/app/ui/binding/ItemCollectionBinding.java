/*
 * Binds a layout whose only tracked view is a TextView, exposed by the base class as
 * collectionName. The constructor maps the view, registers this binding on the root, sets one
 * dirty bit and requests a bind. executeBindings() later clears the bits, and hasPendingBindings()
 * reports whether any are still set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCollectionBinding extends ItemCollectionBindingBase  {

    public long dirtyFlags = -1L;

    public ItemCollectionBinding(DataBindingComponent inBindingComponent, View inputRoot) {
        // With a count of 1 and no id map, mapBindings returns a one-slot array, and slot 0 must
        // hold a TextView or the cast below throws ClassCastException.
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 1, null));
    }
    private ItemCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.collectionName.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mark all bindings dirty and schedule the first bind
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
