/*
 * Action whose only work is clearing the view model's state, the same as RefreshAction and
 * RefreshAction2.
 */
package app.wallpaper.list;

import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Action;

public final class RefreshAction3 implements Action {
    public final ListWallpaperViewModel viewModel;

    public RefreshAction3(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override
    public final void run() {
        this.viewModel.clearState();
    }
}
