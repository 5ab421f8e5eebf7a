/*
 * Binds a native ad page of the detail pager. The inflate methods create it through
 * ViewDataBinding.inflateInternal from the native_ad_unified_detail layout, and the public
 * constructor wraps a view that already exists. Either way six slots are filled from viewIdMap and
 * cast into the label, headline, body, call to action button and progress bar fields. The root is
 * then tagged with this binding and a first bind is scheduled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridatia.video.wallpapers.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of a native ad page of the detail pager.
 */
public class NativeAdUnifiedDetailBinding extends ViewDataBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, so the ids
     * start at 1.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.adLabel, 1);
        viewIdMap.put(R.id.adHeadline, 2);
        viewIdMap.put(R.id.adBody, 3);
        viewIdMap.put(R.id.adCallToAction, 4);
        viewIdMap.put(R.id.progressBar, 5);
    }
    public final LinearLayout rootLayout;
    public final TextView adLabel;
    public final TextView adHeadline;
    public final TextView adBody;
    public final MaterialButton adCallToAction;
    public final ProgressBar progressBar;

    public long dirtyFlags = -1L;

    public static NativeAdUnifiedDetailBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static NativeAdUnifiedDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout's root tag names this class, which ViewDataBinding.inflateInternal builds.
        return (NativeAdUnifiedDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.native_ad_unified_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public NativeAdUnifiedDetailBinding(DataBindingComponent inBindingComponent, View inputRoot) {
        // 6 slots: the root at 0 plus 5 mapped views.
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 6, viewIdMap));
    }

    private NativeAdUnifiedDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.adLabel = (TextView) bindings[1];
        this.adHeadline = (TextView) bindings[2];
        this.adBody = (TextView) bindings[3];
        // The layout's call to action view must be a MaterialButton; a plain Button there makes
        // this cast throw.
        this.adCallToAction = (MaterialButton) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mark all bindings dirty and schedule the first bind
        synchronized (this) {
            // Flagged under this object's lock, which hasPendingBindings and executeBindings also
            // take.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so a bind only marks the binding clean.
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
        // The 0 passed to the base constructor declares no observed fields, so nothing arrives
        // here that needs a rebind.
        return false;
    }

}
