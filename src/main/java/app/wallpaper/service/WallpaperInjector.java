package app.wallpaper.service;

import com.bridatia.video.wallpapers.services.wallpaper.LiveWallpaper;

/**
 * The object returned by generatedComponent() is cast to this type to inject a LiveWallpaper.
 */
public interface WallpaperInjector {
    void inject(LiveWallpaper service);
}
