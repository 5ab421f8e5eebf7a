/*
 * Binds the editor layout's views into fields by looking up their ids through viewIdMap in one
 * mapBindings pass. The layout has no variables or expressions, so binding only tracks a single
 * dirty flag: the constructor sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.animation.AnimatedPreviewView;
import com.bridatia.video.wallpapers.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the wallpaper editor's views: the movable preview, back and apply.
 */
public class FragmentEditorBinding extends ViewDataBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, so the ids
     * start at 1.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.previewView, 1);
        viewIdMap.put(R.id.backButton, 2);
        viewIdMap.put(R.id.applyButton, 3);
    }
    public final FrameLayout rootLayout;
    public final AnimatedPreviewView previewView;
    public final ImageButton backButton;
    public final MaterialButton applyButton;

    /**
     * Starts at -1, is set to 1 by the constructor and cleared to 0 by executeBindings. Any
     * non-zero value counts as pending, and every access is synchronized on this.
     */
    public long dirtyFlags = -1L;

    public FragmentEditorBinding(DataBindingComponent inBindingComponent, View inputRoot) {
        // 4 slots: the root at 0 plus 3 mapped views.
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 4, viewIdMap));
    }

    private FragmentEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields the base class tracks, and this layout has
        // none.
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.previewView = (AnimatedPreviewView) bindings[1];
        this.backButton = (ImageButton) bindings[2];
        this.applyButton = (MaterialButton) bindings[3];
        // Clears the root's plain tag after it has served to pick this binding class. The binding
        // is then stored under the library's dataBinding tag id, where the library looks for it.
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
            // With nothing to bind, executing only clears the pending flag.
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
        // With no observed fields, no change ever invalidates the bindings.
        return false;
    }

}
