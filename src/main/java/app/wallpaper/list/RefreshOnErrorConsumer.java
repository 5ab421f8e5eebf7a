/*
 * Consumer that ignores the value it gets and only clears the view model's state, without touching
 * the adapter or the page.
 */
package app.wallpaper.list;

import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

public final class RefreshOnErrorConsumer<T> implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public RefreshOnErrorConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.clearState();
    }
}
