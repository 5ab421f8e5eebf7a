/*
 * Binds the privacy screen's root, back button and content text into fields in one mapBindings
 * pass over viewIdMap. No expressions are bound, so the only state is a dirty flag: set in the
 * constructor before the first rebind is requested, and cleared when bindings execute.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridatia.video.wallpapers.R;

/**
 * Holds the privacy policy screen's views.
 */
public class FragmentPrivacyBinding extends ViewDataBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, so the ids
     * start at 1.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.backButton, 1);
        viewIdMap.put(R.id.contentText, 2);
    }
    public final LinearLayout rootLayout;
    public final ImageButton backButton;
    public final TextView contentText;

    /**
     * Non-zero means a bind is pending. It goes from -1 to 1 in the constructor and to 0 in
     * executeBindings, always under the lock on this.
     */
    public long dirtyFlags = -1L;

    public FragmentPrivacyBinding(DataBindingComponent inBindingComponent, View inputRoot) {
        // 3 slots: the root at 0 plus 2 mapped views.
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 3, viewIdMap));
    }

    private FragmentPrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.backButton = (ImageButton) bindings[1];
        this.contentText = (TextView) bindings[2];
        // The root's tag is cleared once construction has used it. The binding is then kept on the
        // root under the library's own tag id.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mark all bindings dirty and schedule the first bind
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules the first executeBindings, which clears the flag set just above.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions, so executing only marks the bindings as up to date.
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
        // Reports no change for any field, because none are observed.
        return false;
    }

}
