/*
 * Binds a wallpaper model to a Kotlin one-argument callback so that an RxJava completion can run
 * it; run hands the stored model to the callback.
 */
package app.details;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Action;

public final class ModelClickRunnable implements Action {
    public final Function1 callback;
    public final WallpaperModel model;

    public ModelClickRunnable(Function1 callback, WallpaperModel model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final void run() {
        this.callback.invoke(this.model);
    }
}
