/*
 * Holds final references to the seven views of the main screen layout, each set once by the
 * constructor from its subclass's arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bridatia.video.wallpapers.ui.custom.BaseViewPager;

public abstract class MainBindingBase extends ViewDataBinding {
    public final ImageView bgView;
    public final ImageView collectionButton;
    public final ImageView homeButton;
    public final LinearLayout mainTabLayout;
    public final ImageView searchButton;
    public final ImageView userProfileButton;
    public final BaseViewPager viewPager;

    /**
     * Five of the view parameters are ImageView. A swap among bgView, collectionButton,
     * homeButton, searchButton and userProfileButton still compiles, yet wires a view to the wrong
     * field.
     */
    public MainBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bgView, ImageView collectionButton, ImageView homeButton,
        LinearLayout mainTabLayout, ImageView searchButton, ImageView userProfileButton,
        BaseViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.collectionButton = collectionButton;
        this.homeButton = homeButton;
        this.mainTabLayout = mainTabLayout;
        this.searchButton = searchButton;
        this.userProfileButton = userProfileButton;
        this.viewPager = viewPager;
    }
}
