/*
 * Holds final references to fifteen views of a wallpaper detail layout, among them a root
 * ConstraintLayout, a back button, four image views, three frame layouts, a pager and a caption
 * text. Each field is assigned once in the constructor from the matching argument. The class has
 * no lookup, inflate or binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class WallpaperDetailBindingBase extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ShapeableImageView avatarImage;
    public final ImageButton backButton;
    public final AppCompatImageView appCompatImage;
    public final TextView captionText;
    public final FrameLayout frameLayout;
    public final ImageView imageFour;
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final FrameLayout leftFrame;
    public final ViewPager pager;
    public final FrameLayout rightFrame;
    /**
     * Unlike the other base classes here, this one keeps the root ConstraintLayout itself, and it
     * arrives as the first view argument.
     */
    public final ConstraintLayout rootLayout;
    public final View separatorView;

    /**
     * The parameter order differs from the field declaration order. imageOne to imageFour all
     * share ImageView, and leftFrame, rightFrame and frameLayout share FrameLayout. A swapped
     * argument among those compiles and quietly binds the wrong view.
     */
    public WallpaperDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageButton backButton, View separatorView,
        FrameLayout leftFrame, FrameLayout rightFrame, ImageView imageOne,
        MaterialButton actionButton, ImageView imageTwo, ImageView imageThree,
        ShapeableImageView avatarImage, FrameLayout frameLayout, ImageView imageFour,
        AppCompatImageView appCompatImage, TextView captionText, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.separatorView = separatorView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.imageOne = imageOne;
        this.actionButton = actionButton;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.avatarImage = avatarImage;
        this.frameLayout = frameLayout;
        this.imageFour = imageFour;
        this.appCompatImage = appCompatImage;
        this.captionText = captionText;
        this.pager = pager;
    }
}
