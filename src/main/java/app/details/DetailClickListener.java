/*
 * Flips the adapter's shared preview state on a tap. The new value is the negation of
 * getSoundEnabled. It is stored back so pages bound later start with it, and then passed to
 * setControlsVisible for the pages already on screen.
 */
package app.details;

import android.view.View;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;

/**
 * A tap on a detail page shows or hides the lock or home screen preview on every page.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final WallpaperPagerAdapter adapter;
    public final int position;
    public final WallpaperModel wallpaper;

    public DetailClickListener(WallpaperPagerAdapter adapter, int position, WallpaperModel wallpaper) {
        this.adapter = adapter;
        this.position = position;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(View view) {
        // soundEnabled is the adapter's "previews shown" state that new pages start with.
        boolean show = !adapter.getSoundEnabled();
        adapter.setSoundEnabled(show);
        adapter.setControlsVisible(show, true);
    }
}
