/*
 * Ignores its input and requests the wallpaper list for the view model's categoryId, current page
 * and stored gender through ApiConstants.getCategoryUrl. intervalMillis is passed to the API call,
 * and the page read here is the one WallpaperResponseConsumer2 advances.
 */
package app.wallpaper.list;

import app.util.api.ApiConstants;

import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;

public final class WallpaperPageRequest<T, R> implements Function {
    public final ListWallpaperViewModel viewModel;

    public WallpaperPageRequest(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override
    public Object apply(Object obj) {
        ListWallpaperViewModel viewModel = this.viewModel;
        return viewModel.api.getWallpaperList(ApiConstants.INSTANCE.getCategoryUrl(viewModel.categoryId, viewModel.page, viewModel.storage.getGender()), this.viewModel.intervalMillis);
    }
}
