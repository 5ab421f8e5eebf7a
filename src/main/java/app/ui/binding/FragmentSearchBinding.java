/*
 * Wraps the inflated search layout the same way: mapBindings fills seven slots through viewIdMap,
 * and the private constructor casts them into typed fields, registers this binding on the root and
 * flags and schedules one bind. Because the layout binds no expressions, executeBindings only
 * resets dirtyFlags and onFieldChange never asks for a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.ui.custom.SearchView;

/**
 * Holds the search screen's views: the search field, its close button, the hashtag list, the
 * result grid, the empty text and the progress bar.
 */
public class FragmentSearchBinding extends ViewDataBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, so the ids
     * start at 1.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.searchView, 1);
        viewIdMap.put(R.id.closeButton, 2);
        viewIdMap.put(R.id.hashTagList, 3);
        viewIdMap.put(R.id.recyclerView, 4);
        viewIdMap.put(R.id.emptyText, 5);
        viewIdMap.put(R.id.progressBar, 6);
    }
    public final ConstraintLayout rootLayout;
    public final SearchView searchView;
    public final ImageButton closeButton;
    public final RecyclerView hashTagList;
    /**
     * hashTagList and recyclerView share a type, so only their slots, 3 and 4, tell them apart;
     * swapping the two viewIdMap entries would swap the fields without any error.
     */
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final ProgressBar progressBar;

    public long dirtyFlags = -1L;

    public FragmentSearchBinding(DataBindingComponent inBindingComponent, View inputRoot) {
        // 7 slots: the root at 0 plus 6 mapped views.
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 7, viewIdMap));
    }

    private FragmentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument is the number of observable fields this binding tracks; with 0 there
        // are none, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.searchView = (SearchView) bindings[1];
        this.closeButton = (ImageButton) bindings[2];
        this.hashTagList = (RecyclerView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.emptyText = (TextView) bindings[5];
        this.progressBar = (ProgressBar) bindings[6];
        // Clears the root's view tag once the binding has been built from the layout.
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
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings and the constructor write under, so a
            // check from another thread sees the latest value.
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
