/*
 * View holder for a details pager page that swaps a preview layout into the binding's
 * previewContainer. updatePreview removes the previous preview, inflates either a
 * manufacturer-specific lock screen layout or the plain preview layout, adds it at full size and
 * keeps it in previewView. dispose also cancels the inherited disposable and empties
 * contentContainer and previewImage.
 */
package app.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.util.AppUtils;
import app.util.ScreenInfo;
import app.live.wallpaper.core.data.util.Manufacturer;
import app.ui.binding.ItemViewPagerDetailsBinding;
import com.bridatia.video.wallpapers.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class LockScreenPreviewHolder extends DisposableViewHolder {

    public final ItemViewPagerDetailsBinding binding;

    public View previewView;

    @Override
    public void dispose() {
        super.dispose();
        ProgressBar progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "dataBinding.progressBar");
        AppUtils.setGone(progressBar, false);
        binding.contentContainer.removeAllViews();
        binding.previewImage.setImageDrawable(null);
    }

    public final void updatePreview(boolean withScreen, boolean isVisible) {
        // The old preview is removed first so that repeated calls do not stack previews in
        // previewContainer.
        View oldPreview = previewView;
        if (oldPreview != null) {
            binding.previewContainer.removeView(oldPreview);
        }

        int layoutId;
        if (withScreen) {
            Manufacturer manufacturer = ScreenInfo.manufacturer;
            // ScreenInfo.manufacturer must be set before any call with withScreen true. If it is
            // null, the call throws UninitializedPropertyAccessException.
            if (manufacturer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("manufacturer");
                throw null;
            }
            // Picks the lock screen layout by manufacturer ordinal.
            int ordinal = manufacturer.ordinal();
            // Ordinal 0 gives vivo and 1 gives samsung; 2 and 3 keep this oppo default; 4 gives
            // the generic lock screen layout. Any other value throws NoWhenBranchMatchedException.
            // For example, ordinal 3 passes both inner checks and stays oppo.
            layoutId = R.layout.preview_lock_screen_oppo;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2 && ordinal != 3) {
                        if (ordinal != 4) {
                            throw new NoWhenBranchMatchedException();
                        }
                        layoutId = R.layout.preview_layout_lock_screen;
                    }
                } else {
                    layoutId = R.layout.preview_lock_screen_samsung;
                }
            } else {
                layoutId = R.layout.preview_lock_screen_vivo;
            }
        } else {
            layoutId = R.layout.layout_preview;
        }

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "dataBinding.root");
        // Inflated against previewContainer with attachToRoot false, so the container guides the
        // layout parameters while addView below does the attaching.
        View previewView = LayoutInflater.from(root.getContext()).inflate(layoutId, binding.previewContainer, false);
        binding.previewContainer.addView(previewView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Intrinsics.checkNotNullExpressionValue(previewView, "previewView");
        AppUtils.setGone(previewView, isVisible);
        this.previewView = previewView;
    }

    private static ItemViewPagerDetailsBinding requireBinding(ItemViewPagerDetailsBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "dataBinding");
        return binding;
    }

    public LockScreenPreviewHolder(ItemViewPagerDetailsBinding binding) {
        super(requireBinding(binding));
        this.binding = binding;
    }

}
