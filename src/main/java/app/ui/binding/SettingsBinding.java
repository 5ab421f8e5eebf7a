/*
 * Binds the settings screen: a ConstraintLayout root and sixteen child views, including a status
 * bar view, two CardView buttons, several LinearLayout blocks, a notification switch, a progress
 * bar and a RecyclerView. viewIdMap numbers the ids from 1 to 16, and mapBindings fills a 17-slot
 * array whose slot 0 holds the root. The private constructor casts each slot to its declared type
 * for the base class and keeps the root in rootLayout. It then stores itself on root and requests
 * the first bind, which executeBindings() completes by clearing the dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class SettingsBinding extends SettingsBindingBase  {

    /**
     * The slot a view gets here must match the index the private constructor reads for it. For
     * example, R.id.apps_rv is 16, and bindings[16] becomes appsRecyclerView, the first base
     * argument.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar, 1);
        viewIdMap.put(R.id.title_text, 2);
        viewIdMap.put(R.id.favoriteButton, 3);
        viewIdMap.put(R.id.downloadButton, 4);
        viewIdMap.put(R.id.optionsMenu, 5);
        viewIdMap.put(R.id.requestWallpaperBlock, 6);
        viewIdMap.put(R.id.coupleWallTv, 7);
        viewIdMap.put(R.id.localImageBlock, 8);
        viewIdMap.put(R.id.notificationSwitchBlock, 9);
        viewIdMap.put(R.id.notificationSwitch, 10);
        viewIdMap.put(R.id.resetBlock, 11);
        viewIdMap.put(R.id.privacyPolicyBlock, 12);
        viewIdMap.put(R.id.notificationSoundTitle, 13);
        viewIdMap.put(R.id.contactBlock, 14);
        viewIdMap.put(R.id.progressBar, 15);
        viewIdMap.put(R.id.apps_rv, 16);
    }
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public SettingsBinding(DataBindingComponent inBindingComponent, View inputRoot) {
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 17, viewIdMap));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a slot holds a view of another type, such as slot 10 holding something other than a
        // SwitchMaterial, construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[16]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[7]
            , (CardView) bindings[4]
            , (CardView) bindings[3]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[13]
            , (SwitchMaterial) bindings[10]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[12]
            , (ProgressBar) bindings[15]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[11]
            , (StatusBarView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mark all bindings dirty and schedule the first bind
        synchronized (this) {
            // hasPendingBindings() treats any nonzero value as pending, so this single bit is
            // enough to report that a first bind is due.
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
        // Always false: the local field count passed to the base is 0, so no observed field can
        // ask for a rebind.
        return false;
    }

}
