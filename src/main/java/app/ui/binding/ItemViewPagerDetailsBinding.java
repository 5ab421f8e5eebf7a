/*
 * Builds the binding for one detail pager page in one of two ways. The static inflate methods let
 * ViewDataBinding.inflateInternal create it from the layout, and the public constructor wraps a
 * view that is already inflated. In both cases mapBindings fills eight slots by viewIdMap, the
 * private constructor casts them into typed fields and tags the root, and one bind is scheduled
 * that only clears dirtyFlags, since no expressions are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridatia.video.wallpapers.R;

/**
 * Holds the views of one wallpaper page of the detail pager: the picture, the video container,
 * the lock or home screen preview on top and the sound button.
 */
public class ItemViewPagerDetailsBinding extends ViewDataBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, so the ids
     * start at 1.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imageView, 1);
        viewIdMap.put(R.id.containerVideo, 2);
        viewIdMap.put(R.id.previewImage, 3);
        viewIdMap.put(R.id.previewContainer, 4);
        viewIdMap.put(R.id.contentContainer, 5);
        viewIdMap.put(R.id.progressBar, 6);
        viewIdMap.put(R.id.ivIconSound, 7);
    }
    public final FrameLayout rootLayout;
    public final ImageView imageView;
    public final FrameLayout containerVideo;
    public final ImageView previewImage;
    public final FrameLayout previewContainer;
    public final FrameLayout contentContainer;
    public final ProgressBar progressBar;
    public final ImageView ivIconSound;

    public long dirtyFlags = -1L;

    public static ItemViewPagerDetailsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params from XML are not resolved against one and the
        // view is left unattached, so the caller must add it.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot true the page is added to root right away; the returned binding is the
     * same either way.
     */
    public static ItemViewPagerDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout's root tag names this class, which ViewDataBinding.inflateInternal builds.
        return (ItemViewPagerDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_view_pager_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Used when the view hierarchy already exists; mapBindings only looks views up by id and
     * inflates nothing.
     */
    public ItemViewPagerDetailsBinding(DataBindingComponent inBindingComponent, View inputRoot) {
        // 8 slots: the root at 0 plus 7 mapped views.
        this(inBindingComponent, inputRoot, ViewDataBinding.mapBindings(inBindingComponent, inputRoot, 8, viewIdMap));
    }

    private ItemViewPagerDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        // A slot holds null when its id is not found under the root, which leaves that field null.
        this.imageView = (ImageView) bindings[1];
        this.containerVideo = (FrameLayout) bindings[2];
        this.previewImage = (ImageView) bindings[3];
        this.previewContainer = (FrameLayout) bindings[4];
        this.contentContainer = (FrameLayout) bindings[5];
        this.progressBar = (ProgressBar) bindings[6];
        this.ivIconSound = (ImageView) bindings[7];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // mark all bindings dirty and schedule the first bind
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind defers the bind to a later frame instead of running executeBindings now.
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
        // No field is observed, so there is never a change to react to.
        return false;
    }

}
