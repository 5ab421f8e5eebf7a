/*
 * Binds a preview layout with a ConstraintLayout root and two text views for the hour and the
 * date. viewIdMap assigns them slots 1 and 2, and mapBindings fills a three-slot array with the
 * root in slot 0. The constructor then gives the text views to the base class, registers itself on
 * root and requests the first bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridatia.video.wallpapers.R;

public class PreviewAltBinding extends PreviewAltBindingBase  {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.previewHour, 1);
        viewIdMap.put(R.id.previewDate, 2);
    }
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public PreviewAltBinding(DataBindingComponent inBindingComponent, View inputRoot) {
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 3, viewIdMap));
    }
    private PreviewAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the date first, so slot 2 (previewDate) is passed before slot 1
        // (previewHour).
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag once the view is stored in rootLayout. The binding kept on root
        // under the separate dataBinding key is a keyed tag that setTag(null) does not touch.
        this.rootLayout.setTag(null);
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
            // Under the instance lock, so it cannot interleave with a concurrent read in
            // hasPendingBindings().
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
