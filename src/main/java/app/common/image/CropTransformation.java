/*
 * Glide transformation that scales the source to fill the target box, then draws it into a pooled
 * bitmap of exactly that size, keeping the chosen vertical part. equals, hashCode and the disk
 * cache key all derive from width, height and crop type, so two instances with the same settings
 * share memory and disk cache entries.
 */
package app.common.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.Target;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Scales a picture to cover width x height and cuts it to that size, keeping its top, centre or
 * bottom. A width or height of 0 or less takes the target's size.
 */
public class CropTransformation extends BitmapTransformation {
    private static final String ID = "app.common.image.CropTransformation";

    public enum CropType {
        TOP,
        CENTER,
        BOTTOM
    }

    public final int width;
    public final int height;
    public final CropType cropType;

    public CropTransformation(int width, int height, CropType cropType) {
        this.width = width;
        this.height = height;
        this.cropType = cropType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A fixed size wins; otherwise the requested size is used, or the source's own size when
        // Glide asks for SIZE_ORIGINAL.
        int targetWidth = width > 0 ? width : outWidth == Target.SIZE_ORIGINAL ? toTransform.getWidth() : outWidth;
        int targetHeight = height > 0 ? height : outHeight == Target.SIZE_ORIGINAL ? toTransform.getHeight() : outHeight;
        // A null source config falls back to ARGB_8888.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(targetWidth, targetHeight, config);
        result.setHasAlpha(true);
        // Cover scale. Example: a 300x600 source into 200x200 scales by max(0.67, 0.33) = 0.67 to
        // 200x400 with left 0, and top is 0 for TOP, -100 for CENTER and -200 for BOTTOM.
        float scale = Math.max(targetWidth / (float) toTransform.getWidth(), targetHeight / (float) toTransform.getHeight());
        float scaledWidth = scale * toTransform.getWidth();
        float scaledHeight = scale * toTransform.getHeight();
        float left = (targetWidth - scaledWidth) / 2f;
        float top;
        switch (cropType) {
            case TOP:
                top = 0f;
                break;
            case BOTTOM:
                top = targetHeight - scaledHeight;
                break;
            default:
                top = (targetHeight - scaledHeight) / 2f;
                break;
        }
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, null, new RectF(left, top, left + scaledWidth, top + scaledHeight),
                new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        // Detaches the result from the canvas before it goes back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CropTransformation)) {
            return false;
        }
        CropTransformation crop = (CropTransformation) other;
        return crop.width == width && crop.height == height && crop.cropType == cropType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + width * 100000 + height * 1000 + cropType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must change whenever the output would, or Glide would serve older transformed images
        // from disk.
        messageDigest.update((ID + width + "x" + height + cropType).getBytes(Charset.forName("UTF-8")));
    }
}
