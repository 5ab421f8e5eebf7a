package android.app.wallpaper;

/**
 * API 36 class that Robolectric's ShadowWallpaperManager names in its methods; SDK 35's
 * android-all lacks it, so WallpaperManager would fail to load without this empty stand-in.
 */
public final class WallpaperDescription {
}
