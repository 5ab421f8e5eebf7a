/*
 * Ignores its input and asks the view model's API for a wallpaper list, built from the "cate" URL
 * with the current page and stored gender. The view model's intervalMillis is passed along with
 * the URL.
 */
package app.wallpaper.list;

import app.util.api.ApiConstants;

import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;

public final class CategoryWallpapersRequest<T, R> implements Function {
    public final ListWallpaperViewModel viewModel;

    public CategoryWallpapersRequest(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override
    public Object apply(Object obj) {
        ListWallpaperViewModel viewModel = this.viewModel;
        return viewModel.api.getWallpaperList(ApiConstants.buildUrl$default(ApiConstants.INSTANCE, String.valueOf(viewModel.page), this.viewModel.storage.getGender(), "cate", null, 8), this.viewModel.intervalMillis);
    }
}
