/*
 * Success Consumer for a paged ListWallpaperViewModel load. It advances page, replaces or appends
 * adapter data depending on refresh, publishes the batch to wallpapers and records the page as
 * loaded.
 */
package app.wallpaper.list;

import com.bridatia.video.wallpapers.data.api.ResponseModel;
import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Consumer;

public final class WallpaperResponseConsumer<T> implements Consumer {

    public final ListWallpaperViewModel viewModel;

    public final boolean refresh;

    @Override
    public void accept(Object o) {
        ResponseModel response = (ResponseModel) o;
        ListWallpaperViewModel viewModel = this.viewModel;
        viewModel.page++;
        if (refresh) {
            viewModel.adapter.setData(response.getData());
        } else {
            viewModel.adapter.addData(response.getData());
        }

        this.viewModel.wallpapers.setValue(response.getData());
        ListWallpaperViewModel loadedModel = this.viewModel;
        loadedModel.hasLoaded = true;
        // lastSuccessPage is set equal to page; for example, page 2 becomes 3 and both end at 3,
        // which satisfies the check in the list fragment's scroll listener.
        loadedModel.lastSuccessPage = loadedModel.page;
    }

    public WallpaperResponseConsumer(ListWallpaperViewModel viewModel, boolean refresh) {
        super();
        this.viewModel = viewModel;
        this.refresh = refresh;
    }
}
