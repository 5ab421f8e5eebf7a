/*
 * Same work as ShowLoadingOnDisposable. It ignores its argument and emits a result with flags
 * false and true through BaseDialogViewModel.emitResult$default, but only while hasLoaded is still
 * false.
 */
package app.wallpaper.list;

import app.ui.viewmodel.BaseDialogViewModel;

import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

public final class ShowLoadingOnSubscription2<T> implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public ShowLoadingOnSubscription2(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override
    public void accept(Object obj) {
        if (!this.viewModel.hasLoaded) {
            BaseDialogViewModel.emitResult$default(this.viewModel, false, true, 1, null);
        }
    }
}
