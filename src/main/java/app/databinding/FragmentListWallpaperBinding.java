/*
 * View binding for the wallpaper list layout, shaped like generated data-binding code. The public
 * constructor gathers the layout's views into a slot array with mapBindings. The private
 * constructor casts each slot to its field and tags the root with this binding. The layout has no
 * variables, so executeBindings only clears the dirty flag, and field changes never cause a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatia.video.wallpapers.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the wallpaper list screen's views: back button, title, grid and scroll-to-top button.
 */
public class FragmentListWallpaperBinding extends ViewDataBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, so the ids
     * start at 1.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // The slot numbers must match the casts in the private constructor; a changed number casts
        // the wrong view and throws ClassCastException.
        viewIdMap.put(R.id.backButton, 1);
        viewIdMap.put(R.id.titleTv, 2);
        viewIdMap.put(R.id.recyclerView, 3);
        viewIdMap.put(R.id.scrollTopButton, 4);
    }
    public final ConstraintLayout rootLayout;
    public final ImageButton backButton;
    public final TextView titleTv;
    public final RecyclerView recyclerView;
    public final FloatingActionButton scrollTopButton;

    /**
     * A non-zero value means a bind is pending. The constructor sets it to 1, and executeBindings
     * sets it back to 0.
     */
    public long dirtyFlags = -1L;

    public FragmentListWallpaperBinding(DataBindingComponent inBindingComponent, View inputRoot) {
        // 5 slots: the root at 0 plus 4 mapped views.
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 5, viewIdMap));
    }

    private FragmentListWallpaperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: nothing in the layout is watched for changes.
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.backButton = (ImageButton) bindings[1];
        this.titleTv = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.scrollTopButton = (FloatingActionButton) bindings[4];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view later.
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
            // There is nothing to bind beyond clearing the flag, so hasPendingBindings turns false
            // after the first pass.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock as the writes in the constructor and in
        // executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever invalidates this binding.
        return false;
    }

}
