/*
 * Glide RequestListener for a detail page's full-size picture request. It only adjusts the page's
 * progress bar and previewImage. Both callbacks return false, so Glide still goes on to deliver
 * the result or the error to its target as usual.
 */
package app.details;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.util.AppUtils;

/**
 * Follows the full-size picture of a detail page: a picture hides the progress once shown (a
 * video keeps it until playback is ready); a failed load shows the placeholder.
 */
public final class DetailLoadCallback implements RequestListener<Drawable> {
    public final WallpaperModel wallpaper;
    public final LockScreenPreviewHolder holder;

    public DetailLoadCallback(WallpaperModel wallpaper, LockScreenPreviewHolder holder) {
        this.wallpaper = wallpaper;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure the progress bar is hidden for pictures and videos alike, so the page shows
        // the placeholder rather than a spinner.
        AppUtils.setGone(holder.binding.progressBar, true);
        holder.binding.previewImage.setImageResource(R.drawable.bg_placeholder);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Clears whatever previewImage held, such as the placeholder left by an earlier failure,
        // before Glide hands the loaded drawable to its target.
        holder.binding.previewImage.setImageDrawable(null);
        if (!wallpaper.isVideo()) {
            AppUtils.setGone(holder.binding.progressBar, true);
        }
        // Returning false means this listener has not consumed the result, so Glide still sets the
        // drawable on the target.
        return false;
    }
}
