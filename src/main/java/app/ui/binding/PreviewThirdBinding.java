/*
 * Binds a preview layout with a ConstraintLayout root and two text views, previewHour and
 * previewDate. mapBindings fills a three-slot array using viewIdMap, and the base class receives
 * the text views. This class keeps the root, stores itself on root under the dataBinding key,
 * marks a dirty bit and requests the first bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridatia.video.wallpapers.R;

public class PreviewThirdBinding extends PreviewThirdBindingBase  {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.previewHour, 1);
        viewIdMap.put(R.id.previewDate, 2);
    }
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public PreviewThirdBinding(DataBindingComponent inBindingComponent,
        View inputRoot) {
        // The count of 3 covers the root in slot 0 plus the two mapped ids in slots 1 and 2.
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 3, viewIdMap));
    }
    private PreviewThirdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The date view in slot 2 is passed before the hour view in slot 1, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            // No view is written in this pass; it only resets the bits, so hasPendingBindings()
            // turns false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the instance lock with executeBindings(), so a clear on another thread is seen
        // here.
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
