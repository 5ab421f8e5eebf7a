// Shrunk name for com.bumptech.glide.request.RequestOptions: extends it; e diskCacheStrategy, f centerCrop, i override, p transform.
package e.e.a.q;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class h extends RequestOptions {
    public h e(DiskCacheStrategy strategy) {
        return (h) diskCacheStrategy(strategy);
    }

    public h f() {
        return (h) centerCrop();
    }

    public h i(int width, int height) {
        return (h) override(width, height);
    }

    public h p(Transformation<Bitmap> transformation, boolean isRequired) {
        return (h) (isRequired ? transform(transformation) : optionalTransform(transformation));
    }
}
