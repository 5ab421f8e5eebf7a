/*
 * doOnSubscribe hook for the local-storage load in ListWallpaperFragment. On subscription, while
 * hasLoaded is still false, it emits a result through BaseDialogViewModel.emitResult$default; once
 * hasLoaded is true, later subscriptions emit nothing.
 */
package app.wallpaper.list;

import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import app.ui.viewmodel.BaseDialogViewModel;
import io.reactivex.functions.Consumer;

public final class LoadingStateConsumer<T> implements Consumer {

    public final ListWallpaperViewModel viewModel;

    @Override
    public void accept(Object o) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
        ListWallpaperViewModel viewModel = this.viewModel;
        if (!viewModel.hasLoaded) {
            BaseDialogViewModel.emitResult$default(viewModel, false, true, 1, null);
        }
    }

    public LoadingStateConsumer(ListWallpaperViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
