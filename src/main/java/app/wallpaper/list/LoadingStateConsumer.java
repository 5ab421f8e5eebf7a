package app.wallpaper.list;

import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import app.ui.viewmodel.BaseDialogViewModel;

/**
 * Runs on subscription; emits the loading result only before the first load finishes.
 */
public final class LoadingStateConsumer<T> implements w.a.x.c {

    public final ListWallpaperViewModel viewModel;

    @Override
    public void f(Object o) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
        ListWallpaperViewModel viewModel = this.viewModel;
        // hasLoaded is set by both the success and error handlers, so later reloads skip this.
        if (!viewModel.hasLoaded) {
            BaseDialogViewModel.emitResult$default(viewModel, false, true, 1, null);
        }
    }

    public LoadingStateConsumer(ListWallpaperViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
