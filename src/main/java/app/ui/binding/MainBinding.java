/*
 * Binds the main screen: a FrameLayout root plus seven child views, among them a view pager, a tab
 * row and four navigation buttons. viewIdMap assigns slots 1 to 7, and mapBindings fills an 8-slot
 * array with the root in slot 0. The private constructor casts the slots for the base class, then
 * marks one dirty bit and requests a bind. onFieldChange() never asks for another one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.ui.custom.BaseViewPager;

public class MainBinding extends MainBindingBase  {

    /**
     * For example, R.id.collection_btn takes slot 6, and bindings[6] becomes collectionButton.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bgView, 1);
        viewIdMap.put(R.id.viewPager, 2);
        viewIdMap.put(R.id.mainTabLayout, 3);
        viewIdMap.put(R.id.home_button, 4);
        viewIdMap.put(R.id.search_btn, 5);
        viewIdMap.put(R.id.collection_btn, 6);
        viewIdMap.put(R.id.user_profile_button, 7);
    }
    public final FrameLayout rootLayout;

    /**
     * The -1L initializer runs just after the super call, and the constructor body replaces it
     * with 0x1L before it returns.
     */
    public long dirtyFlags = -1L;

    public MainBinding(DataBindingComponent inBindingComponent, View inputRoot) {
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 8, viewIdMap));
    }
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (BaseViewPager) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mark all bindings dirty and schedule the first bind
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears all pending bits, so hasPendingBindings() reports nothing left to bind.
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
        // Returning false tells the library that no observed field needs a rebind. With a local
        // field count of 0, nothing is observed here.
        return false;
    }

}
