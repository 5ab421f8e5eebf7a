/*
 * Item handler that acts only on the DOWNLOAD screen. There it shows a confirm dialog with the
 * delete-wallpaper text and gives it a DeleteWallpaperAction for the chosen wallpaper. On any
 * other screen type it does nothing and returns Unit.
 */
package app.wallpaper.list;

import app.wallpaper.dialog.ConfirmDialog;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadDeleteConfirm extends Lambda<Unit> implements Function1<WallpaperModel, Unit> {
    public final ListWallpaperFragment fragment;

    public DownloadDeleteConfirm(ListWallpaperFragment listWallpaperFragment) {
        super(1);
        this.fragment = listWallpaperFragment;
    }

    @Override
    public Unit invoke(WallpaperModel wallpaperModel) {
        ListWallpaperFragment fragment = this.fragment;
        if (fragment.screenType == CategoryType.DOWNLOAD) {
            // DeleteWallpaperAction is handed over here rather than run, so deletion depends on
            // the dialog calling it.
            ConfirmDialog.Companion.show$default(ConfirmDialog.Companion, fragment.getParentFragmentManager(), this.fragment.getString(R.string.confirm_delete_wall), null, false, null, null, false, null, new DeleteWallpaperAction(this, wallpaperModel), 252);
        }
        return Unit.INSTANCE;
    }
}
