/*
 * A base wallpaper service that gets a Hilt service component on demand and injects itself in
 * onCreate. generatedComponent builds the ServiceComponentManager at most once under a lock.
 * onCreate casts the component to WallpaperInjector and the service to LiveWallpaper, so a
 * subclass that is not a LiveWallpaper fails with a ClassCastException.
 */
package app.wallpaper.service;

import android.service.wallpaper.WallpaperService;

import com.bridatia.video.wallpapers.services.wallpaper.LiveWallpaper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableWallpaperService extends WallpaperService implements GeneratedComponentManager<Object> {
    public final Object lock = new Object();
    /**
     * The field is volatile, so the unlocked null check in generatedComponent sees a fully built
     * manager.
     */
    public volatile ServiceComponentManager injector;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (injector == null) {
            synchronized (lock) {
                if (injector == null) {
                    injector = new ServiceComponentManager(this);
                }
            }
        }
        return injector.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((WallpaperInjector) generatedComponent()).inject((LiveWallpaper) this);
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // class's creation code runs.
        super.onCreate();
    }
}
