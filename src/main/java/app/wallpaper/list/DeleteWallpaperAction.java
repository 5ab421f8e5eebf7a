/*
 * Runs once a download deletion is confirmed, building a one-item chain for the chosen wallpaper.
 * The chain clears a database flag through FavoriteToggleMapper and may show loading on subscribe.
 * It clears the view model's state when finished and, on success, removes the item from the
 * adapter.
 */
package app.wallpaper.list;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteWallpaperAction extends Lambda<Unit> implements Function0<Unit> {
    public final WallpaperModel model;
    public final DownloadDeleteConfirm deleteConfirm;

    public DeleteWallpaperAction(DownloadDeleteConfirm downloadDeleteConfirm, WallpaperModel wallpaperModel) {
        super(0);
        this.deleteConfirm = downloadDeleteConfirm;
        this.model = wallpaperModel;
    }

    @Override
    public Unit invoke() {
        ListWallpaperViewModel listWallpaperViewModel = (ListWallpaperViewModel) this.deleteConfirm.fragment.getViewModel();
        WallpaperModel wallpaperModel = this.model;
        // Work runs on the io scheduler and results arrive on the Android main thread, so
        // RemoveWallpaperAction can change the adapter. Errors go to IgnoreErrorConsumer and are
        // dropped. The subscription is kept in the view model's disposables.
        listWallpaperViewModel.disposables.add(Single.just(wallpaperModel).flatMapCompletable(new FavoriteToggleMapper<>(listWallpaperViewModel)).doOnSubscribe(new ShowLoadingOnDisposable<>(listWallpaperViewModel)).doFinally(new RefreshAction(listWallpaperViewModel)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoveWallpaperAction(listWallpaperViewModel, wallpaperModel), IgnoreErrorConsumer.instance));
        return Unit.INSTANCE;
    }
}
