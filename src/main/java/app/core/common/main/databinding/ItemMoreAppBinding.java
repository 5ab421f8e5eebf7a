/*
 * Data binding for one more-apps row: the constructor maps the layout's views into fields and
 * schedules a pass, setModel marks the model dirty and schedules another, and executeBindings, run
 * by the framework, takes and clears the dirty bits under the lock before touching views. Only the
 * model bit leads to work, setting the description text and loading the icon through Glide with a
 * placeholder.
 */
package app.core.common.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.data.model.MoreAppModel;
import com.bumptech.glide.Glide;

/**
 * Holds one row of the more-apps list; setModel binds the app's icon and description on the next
 * binding pass.
 */
public class ItemMoreAppBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root row, which is also the clickable view; the icon and text follow.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // The index each id gets here is the slot its view fills in the bindings array.
        viewIdMap.put(R.id.appIcon, 1);
        viewIdMap.put(R.id.appDescription, 2);
    }
    public final LinearLayout clickableView;
    public final ImageView appIcon;
    public final TextView appDescription;
    public MoreAppModel model;

    public long dirtyFlags = -1L;

    public ItemMoreAppBinding(DataBindingComponent inBindingComponent, View inputRoot) {
        // 3 slots: the root row at 0 plus the icon and the text.
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 3, viewIdMap));
    }

    private ItemMoreAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickableView = (LinearLayout) bindings[0];
        this.appIcon = (ImageView) bindings[1];
        this.appDescription = (TextView) bindings[2];
        this.clickableView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mark all bindings dirty and schedule the first bind
        synchronized (this) {
            // Only bit 0x2 is set, so the first pass binds nothing; the row fills once setModel
            // adds 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setModel(MoreAppModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x1 marks the model as changed.
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MoreAppModel current = this.model;
        // A null model leaves the views as they were.
        if ((flags & 0x1L) != 0 && current != null) {
            appDescription.setText(current.getDescription());
            Glide.with(appIcon).load(current.getIcon()).placeholder(R.drawable.bg_placeholder).into(appIcon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from setModel until the next executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change asks for a rebind.
        return false;
    }

}
