/*
 * Error handler for a remote page load. It fills an empty adapter with the view model's
 * loadVideos, then has the adapter show its load error.
 */
package app.wallpaper.list;

import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

public final class ResponseErrorConsumer<T> implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public ResponseErrorConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override
    public void accept(Object obj) {
        // Fallback items are added only when nothing is shown yet, so they are never mixed into
        // pages already loaded.
        if (this.viewModel.adapter.isEmpty()) {
            this.viewModel.adapter.addData(this.viewModel.loadVideos());
        }
        this.viewModel.adapter.showLoadError();
        // Roll the page back to the last one that loaded.
        this.viewModel.page = this.viewModel.lastSuccessPage;
    }
}
