/*
 * Kotlin Function1 handed to the set-wallpaper dialog. When invoked with the chosen screen code,
 * it calls applyWallpaper on the fragment with that code and the wallpaper captured at
 * construction, then returns Unit.
 */
package app.details;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The set-wallpaper dialog's choice: the downloaded wallpaper is applied on the chosen screens
 * (1 home, 2 lock, 3 both).
 */
public final class SetWallpaperCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ConfigurableFragment fragment;
    public final WallpaperModel wallpaper;

    public SetWallpaperCallback(ConfigurableFragment fragment, WallpaperModel wallpaper) {
        // Arity 1 matches the single Integer argument of Function1.
        super(1);
        this.fragment = fragment;
        this.wallpaper = wallpaper;
    }

    @Override
    public Unit invoke(Integer screens) {
        fragment.applyWallpaper(screens, wallpaper);
        return Unit.INSTANCE;
    }
}
