/*
 * Toggles the sound icon stored on the WallpaperModel and shows it on the tapped ImageView. It
 * changes the player's volume only when this wallpaper is the one at the adapter's current
 * position, so a tap on another page leaves playback alone.
 */
package app.details;

import android.view.View;
import android.widget.ImageView;

import app.animation.VideoPlayer;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;

/**
 * The sound button of a video page: mutes or unmutes the wallpaper's video.
 */
public final class SoundClickListener implements View.OnClickListener {
    public final WallpaperPagerAdapter adapter;
    public final WallpaperModel wallpaper;

    public SoundClickListener(WallpaperPagerAdapter adapter, WallpaperModel wallpaper) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(View view) {
        // The stored icon is the state. Any icon other than ic_sound means sound is being turned
        // on: for example, ic_sound_off becomes ic_sound and volume 1.0.
        boolean soundOn = wallpaper.getSoundIcon() != R.drawable.ic_sound;
        wallpaper.setSoundIcon(soundOn ? R.drawable.ic_sound : R.drawable.ic_sound_off);
        ((ImageView) view).setImageResource(wallpaper.getSoundIcon());
        // The player may be null, for example before any video plays; then only the icon changes.
        VideoPlayer player = adapter.getVideoPlayer();
        if (player != null && wallpaper.equals(adapter.findWallpaperAt(adapter.getCurrentPosition()))) {
            player.setVolume(soundOn ? 1.0f : 0.0f);
        }
    }
}
