/*
 * Single-method interface that takes a ListWallpaperFragment to inject into.
 */
package app.wallpaper.list;

public interface FragmentInjector {
    void inject(ListWallpaperFragment listWallpaperFragment);
}
