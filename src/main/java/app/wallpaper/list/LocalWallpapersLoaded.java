/*
 * Replaces the adapter's data with a local wallpaper list and clears the view model's state.
 * Unlike the remote consumers it neither enables load-more nor sets hasLoaded.
 */
package app.wallpaper.list;

import app.wallpaper.common.adapter.BaseListAdapter;

import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class LocalWallpapersLoaded<T> implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public LocalWallpapersLoaded(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        BaseListAdapter adapter = this.viewModel.adapter;
        adapter.setData(list);
        this.viewModel.clearState();
    }
}
