/*
 * Binds the login screen: a FrameLayout root plus twelve child views located by id. viewIdMap
 * gives each id a slot from 1 to 12, and mapBindings fills a 13-slot array with the root in slot
 * 0. The private constructor casts each slot to its view type for the base class, keeps the root
 * locally, stores itself on root and requests the first bind. executeBindings() only clears the
 * dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public class LoginBinding extends LoginBindingBase  {

    /**
     * These slot numbers must match the indexes the private constructor reads. For example,
     * R.id.btnProceed maps to 8, and bindings[8] becomes proceedButton.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bgView, 1);
        viewIdMap.put(R.id.statusBar, 2);
        viewIdMap.put(R.id.appIcon, 3);
        viewIdMap.put(R.id.smallAppIcon, 4);
        viewIdMap.put(R.id.appName, 5);
        viewIdMap.put(R.id.nameInputTitle, 6);
        viewIdMap.put(R.id.nameInput, 7);
        viewIdMap.put(R.id.btnProceed, 8);
        viewIdMap.put(R.id.nextIcon, 9);
        viewIdMap.put(R.id.progressBar, 10);
        viewIdMap.put(R.id.userWelcomeText, 11);
        viewIdMap.put(R.id.introText, 12);
    }
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public LoginBinding(DataBindingComponent inBindingComponent, View inputRoot) {
        // 13 is one more than the twelve map entries, leaving slot 0 for the root.
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 13, viewIdMap));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (MaterialButton) bindings[8]
            , (TextView) bindings[12]
            , (TextInputLayout) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[9]
            , (ProgressBar) bindings[10]
            , (ImageView) bindings[4]
            , (StatusBarView) bindings[2]
            , (TextView) bindings[11]
            );
        // The root is held on this class rather than on the base and is read from slot 0; a wrong
        // root type throws ClassCastException here.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this instance under the dataBinding tag key is what lets
        // DataBindingUtil.getBinding(root) return it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mark all bindings dirty and schedule the first bind
        synchronized (this) {
            // This starts at 0x2L where most sibling classes use 0x1L. hasPendingBindings() only
            // checks for nonzero, so either value reports a pending bind.
            dirtyFlags = 0x2L;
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
