/*
 * Keeps final references to the six views of the main list item layout and can inflate that layout
 * through the library's default component. Each field is set once in the constructor, so a view
 * reference does not change for the life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.ui.custom.AnimCardView;

public abstract class ItemMainBindingBase extends ViewDataBinding {
    public final AnimCardView cardRoot;
    public final ImageView favoriteStatus;
    public final AppCompatImageView imageView;
    public final ImageView moreIcon;
    public final ConstraintLayout moreItemView;
    public final ImageView statusLivePhotoView;

    /**
     * Casts the binding the library creates for item_main_recycler_view to this type, and throws
     * ClassCastException if that binding does not extend this class.
     */
    public static ItemMainBindingBase inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return (ItemMainBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_main_recycler_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each view parameter goes to the field of the same name without any check, so a null argument
     * stays null in its field.
     */
    public ItemMainBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AnimCardView cardRoot, ImageView favoriteStatus, AppCompatImageView imageView,
        ImageView moreIcon, ConstraintLayout moreItemView, ImageView statusLivePhotoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.favoriteStatus = favoriteStatus;
        this.imageView = imageView;
        this.moreIcon = moreIcon;
        this.moreItemView = moreItemView;
        this.statusLivePhotoView = statusLivePhotoView;
    }
}
