/*
 * Service-level Hilt component base. Its WallpaperInjector.inject forwards a LiveWallpaper to the
 * generated subclass's injectWallpaper.
 */
package app.di;

import app.wallpaper.service.WallpaperInjector;

import com.bridatia.video.wallpapers.services.wallpaper.LiveWallpaper;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A service's component: InjectableWallpaperService casts it to WallpaperInjector in onCreate.
 */
public abstract class ServiceInjectorBase implements ServiceComponent, GeneratedComponent, WallpaperInjector {

    public abstract void injectWallpaper(LiveWallpaper service);

    @Override
    public void inject(LiveWallpaper service) {
        injectWallpaper(service);
    }
}
