/*
 * Binds a layout with a CoordinatorLayout root around an app bar, a collapsing toolbar layout, a
 * toolbar, a progress bar and a RecyclerView. viewIdMap gives the five children slots 1 to 5, and
 * mapBindings fills a six-slot array. Slot 0 holds the root, which stays on this class as
 * rootLayout. After handing the children to the base class, the constructor registers itself on
 * root, sets a dirty bit and requests a bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatia.video.wallpapers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ToolbarLayoutBinding extends ToolbarLayoutBindingBase  {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appBarLayout, 1);
        viewIdMap.put(R.id.collapsingToolbarLayout, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.progressBar, 4);
        viewIdMap.put(R.id.recyclerView, 5);
    }
    public final CoordinatorLayout rootLayout;

    public long dirtyFlags = -1L;

    public ToolbarLayoutBinding(DataBindingComponent inBindingComponent,
        View inputRoot) {
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 6, viewIdMap));
    }
    private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor rather than slot order: progressBar is slot 4 but
        // the third argument, and toolbar, slot 3, comes last.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[5]
            , (Toolbar) bindings[3]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the plain tag on the root view once it is held in rootLayout; the keyed
        // dataBinding tag set on root next is stored separately.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mark all bindings dirty and schedule the first bind
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending work.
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
