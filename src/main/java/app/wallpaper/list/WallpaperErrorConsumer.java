/*
 * Error Consumer for a ListWallpaperViewModel load. It shows the adapter's load error, marks
 * hasLoaded and rolls page back to lastSuccessPage.
 */
package app.wallpaper.list;

import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Consumer;

public final class WallpaperErrorConsumer<T> implements Consumer {

    public final ListWallpaperViewModel viewModel;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        this.viewModel.adapter.showLoadError();
        ListWallpaperViewModel viewModel = this.viewModel;
        viewModel.hasLoaded = true;
        // For example, if page had reached 3 while lastSuccessPage was 2, page returns to 2.
        viewModel.page = viewModel.lastSuccessPage;
    }

    public WallpaperErrorConsumer(ListWallpaperViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
