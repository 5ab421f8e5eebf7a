// Stand-in for android.app.wallpaper.WallpaperDescription (API 36, not in the SDK 35 android-all jar):
// Robolectric's ShadowWallpaperManager names it in its methods, so WallpaperManager needs it to load.
package android.app.wallpaper;

/**
 * Declares no members, so its only constructor is the implicit public no-argument one.
 */
public final class WallpaperDescription {
}
