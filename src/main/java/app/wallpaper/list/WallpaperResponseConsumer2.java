/*
 * Success handler for a remote page. It moves to the next page when data arrived and fills an
 * empty result into an empty adapter with loadVideos. It then replaces or appends adapter data by
 * isRefresh, publishes the list to wallpapers, sets hasLoaded and records the page as
 * lastSuccessPage, which ResponseErrorConsumer restores on failure.
 */
package app.wallpaper.list;

import com.bridatia.video.wallpapers.data.api.ResponseModel;
import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

public final class WallpaperResponseConsumer2<T> implements Consumer {
    public final boolean isRefresh;
    public final ListWallpaperViewModel viewModel;

    public WallpaperResponseConsumer2(ListWallpaperViewModel listWallpaperViewModel, boolean isRefresh) {
        this.viewModel = listWallpaperViewModel;
        this.isRefresh = isRefresh;
    }

    @Override
    public void accept(Object obj) {
        ResponseModel responseModel = (ResponseModel) obj;
        boolean isEmpty = responseModel.getData().isEmpty();
        if (!isEmpty) {
            // For example, page 2 returning 20 items becomes 3 and lastSuccessPage becomes 3, so
            // the next request asks for page 3. An empty response keeps page 2.
            this.viewModel.page++;
        }
        // An empty first page falls back to the view model's own videos.
        if (this.viewModel.adapter.isEmpty() && isEmpty) {
            responseModel.getData().addAll(this.viewModel.loadVideos());
        }
        if (this.isRefresh) {
            this.viewModel.adapter.setData(responseModel.getData());
        } else {
            this.viewModel.adapter.addData(responseModel.getData());
        }
        this.viewModel.wallpapers.setValue(responseModel.getData());
        this.viewModel.hasLoaded = true;
        this.viewModel.lastSuccessPage = this.viewModel.page;
    }
}
