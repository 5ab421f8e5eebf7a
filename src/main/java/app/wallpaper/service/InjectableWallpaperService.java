package app.wallpaper.service;

import android.service.wallpaper.WallpaperService;

import com.bridatia.video.wallpapers.services.wallpaper.LiveWallpaper;

import v.a.a.b.c.f;

public abstract class InjectableWallpaperService extends WallpaperService implements v.a.b.b<Object> {
    public final Object lock = new Object();
    public volatile f injector;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object d() {
        if (injector == null) {
            synchronized (lock) {
                if (injector == null) {
                    injector = new f(this);
                }
            }
        }
        return injector.d();
    }

    @Override
    public void onCreate() {
        ((WallpaperInjector) d()).inject((LiveWallpaper) this);
        super.onCreate();
    }
}
