package app.details;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;

/**
 * Hands the stored model to the callback when run; the callback is raw-typed, so the argument is
 * unchecked.
 */
public final class ModelClickRunnable implements w.a.x.a {
    public final n.y.b.l callback;
    public final WallpaperModel model;

    public ModelClickRunnable(n.y.b.l callback, WallpaperModel model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final void run() {
        this.callback.e(this.model);
    }
}
