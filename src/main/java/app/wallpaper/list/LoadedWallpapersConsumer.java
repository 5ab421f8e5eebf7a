/*
 * Puts a loaded wallpaper list into the view model's adapter, replacing its data. On a refresh it
 * enables load-more once the list fills two rows minus one. It then clears the view model's state
 * and sets hasLoaded, which the loading consumers check.
 */
package app.wallpaper.list;

import app.wallpaper.common.adapter.BaseListAdapter;

import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;
import app.live.wallpaper.core.ui.wallpaper.adapter.WallpaperAdapter;

public final class LoadedWallpapersConsumer<T> implements Consumer {
    public final boolean isRefresh;
    public final ListWallpaperViewModel viewModel;

    public LoadedWallpapersConsumer(ListWallpaperViewModel listWallpaperViewModel, boolean isRefresh) {
        this.viewModel = listWallpaperViewModel;
        this.isRefresh = isRefresh;
    }

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        BaseListAdapter adapter = this.viewModel.adapter;
        adapter.setData(list);
        if (this.isRefresh) {
            int size = list.size();
            WallpaperAdapter wallpaperAdapter = this.viewModel.adapter;
            // With spanCount 2 the threshold is 2*2-1 = 3, so a refresh of 3 items enables
            // load-more and one of 2 does not.
            if (size >= (wallpaperAdapter.spanCount * 2) - 1) {
                wallpaperAdapter.enableLoadMore();
            }
        }
        this.viewModel.clearState();
        this.viewModel.hasLoaded = true;
    }
}
