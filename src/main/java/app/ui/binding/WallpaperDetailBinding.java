/*
 * Connects the wallpaper detail layout to WallpaperDetailBindingBase: mapBindings gathers fifteen
 * views by viewIdMap, and the private constructor hands them to the base constructor, cast and in
 * slot order. It then clears the root's tag, registers this binding on the root view and schedules
 * one bind. A bind only resets dirtyFlags, since the layout binds no expressions and observes no
 * fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bridatia.video.wallpapers.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class WallpaperDetailBinding extends WallpaperDetailBindingBase {

    /**
     * Slot n of the bindings array read by the constructor. Slot 0 is the root ConstraintLayout,
     * and the slots follow the base constructor's parameter order.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.backButton, 1);
        viewIdMap.put(R.id.separatorView, 2);
        viewIdMap.put(R.id.leftFrame, 3);
        viewIdMap.put(R.id.rightFrame, 4);
        viewIdMap.put(R.id.imageOne, 5);
        viewIdMap.put(R.id.actionButton, 6);
        viewIdMap.put(R.id.imageTwo, 7);
        viewIdMap.put(R.id.imageThree, 8);
        viewIdMap.put(R.id.avatarImage, 9);
        viewIdMap.put(R.id.frameLayout, 10);
        viewIdMap.put(R.id.imageFour, 11);
        viewIdMap.put(R.id.appCompatImage, 12);
        viewIdMap.put(R.id.captionText, 13);
        viewIdMap.put(R.id.pager, 14);
    }

    /**
     * Starts nonzero; the constructor sets it to 1 and executeBindings sets it to 0, always under
     * the lock on this.
     */
    public long dirtyFlags = -1L;

    public WallpaperDetailBinding(DataBindingComponent inBindingComponent, View inputRoot) {
        // 15 slots: the root at 0 plus 14 mapped views.
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 15, viewIdMap));
    }

    private WallpaperDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are argument expressions, so they all run before the base constructor starts,
        // and a view of the wrong type in any slot fails construction before anything is stored.
        // Slot 2 is cast only to View, so any view class fits there.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[1]
            , (View) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[5]
            , (MaterialButton) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ShapeableImageView) bindings[9]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[11]
            , (AppCompatImageView) bindings[12]
            , (TextView) bindings[13]
            , (ViewPager) bindings[14]
            );
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mark all bindings dirty and schedule the first bind
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Only schedules the bind; a caller that needs it done at once can call
        // executePendingBindings.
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
            // Any nonzero flag, including the constructor's 1, counts as pending.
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
