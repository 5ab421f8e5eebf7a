/*
 * Binds the main list item layout: a card root plus five child views found by id. The static
 * viewIdMap turns each view id into its slot in the array that mapBindings fills. The private
 * constructor hands those slots to the base class in the base's parameter order. It then registers
 * itself on the root, sets a dirty bit and requests a bind, which executeBindings() answers by
 * clearing the bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.ui.custom.AnimCardView;

public class ItemMainBinding extends ItemMainBindingBase  {

    /**
     * Slot 0 is kept for the root, so the ids take slots 1 to 5 and mapBindings is asked for 6
     * slots. For example, R.id.more_icon lands in slot 5 and becomes moreIcon.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imageView, 1);
        viewIdMap.put(R.id.favoriteStatus, 2);
        viewIdMap.put(R.id.statusLivePhotoView, 3);
        viewIdMap.put(R.id.moreItemView, 4);
        viewIdMap.put(R.id.more_icon, 5);
    }

    public long dirtyFlags = -1L;

    public ItemMainBinding(DataBindingComponent inBindingComponent,
        View inputRoot) {
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 6, viewIdMap));
    }
    /**
     * Argument order follows the base constructor, not the slot order: imageView comes from slot 1
     * yet is the third view argument.
     */
    private ItemMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AnimCardView) bindings[0]
            , (ImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[3]
            );
        this.cardRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mark all bindings dirty and schedule the first bind
        synchronized (this) {
            // Starts at 0x2L rather than 0x1L. hasPendingBindings() tests only for nonzero, so
            // either value marks a pending bind.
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
