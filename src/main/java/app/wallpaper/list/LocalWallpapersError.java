/*
 * Error consumer that ignores the error itself and only clears the view model's state, leaving the
 * adapter as it was.
 */
package app.wallpaper.list;

import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

public final class LocalWallpapersError<T> implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public LocalWallpapersError(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.clearState();
    }
}
