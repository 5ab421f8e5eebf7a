/*
 * Click listener that smoothly scrolls the fragment's list back to position 0 through its
 * CustomGridLayoutManager.
 */
package app.wallpaper.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentListWallpaperBinding;

import com.bridatia.video.wallpapers.ui.custom.CustomGridLayoutManager;

public final class ScrollToTopClickListener implements View.OnClickListener {
    public final ListWallpaperFragment fragment;

    public ScrollToTopClickListener(ListWallpaperFragment listWallpaperFragment) {
        this.fragment = listWallpaperFragment;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView recyclerView = ((FragmentListWallpaperBinding) this.fragment.getDataBinding()).recyclerView;
        CustomGridLayoutManager customGridLayoutManager = (CustomGridLayoutManager) recyclerView.getLayoutManager();
        // getLayoutManager returns null when no manager is attached, and the click then does
        // nothing. The cast above requires the attached manager to be a CustomGridLayoutManager.
        if (customGridLayoutManager != null) {
            RecyclerView recyclerView2 = ((FragmentListWallpaperBinding) this.fragment.getDataBinding()).recyclerView;
            customGridLayoutManager.smoothScrollToPosition(recyclerView2, null, 0);
        }
    }
}
