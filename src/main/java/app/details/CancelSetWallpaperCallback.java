/*
 * No-argument callback built with the fragment and the wallpaper it concerns. When invoked, it
 * drops the shared pendingDownload and hides the fragment's progress.
 */
package app.details;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The set-wallpaper dialog was turned down: the wallpaper stays saved but is not applied.
 */
public final class CancelSetWallpaperCallback extends Lambda<Unit> implements Function0<Unit> {
    public final ConfigurableFragment fragment;
    public final WallpaperModel wallpaper;

    public CancelSetWallpaperCallback(ConfigurableFragment fragment, WallpaperModel wallpaper) {
        // The arity passed to Lambda: this function takes no parameters.
        super(0);
        this.fragment = fragment;
        this.wallpaper = wallpaper;
    }

    @Override
    public Unit invoke() {
        // pendingDownload is static, so clearing it here affects every ConfigurableFragment, not
        // only this one.
        ConfigurableFragment.pendingDownload = null;
        fragment.hideProgress();
        return Unit.INSTANCE;
    }
}
