/*
 * Draws a wallpaper bitmap scaled to cover the view, lets the user drag it and slides it back to
 * the nearest allowed position on release. Touch moves write offsetX and offsetY directly, while
 * release hands a clamped target to animateOffset, which runs a ValueAnimator whose listener is
 * given the starting offsets and the distance to cover. onDraw and renderVisible place the picture
 * with the same scale-and-translate matrix, so a render matches the screen without the frame and
 * label. The four paints are built only when first read.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import app.core.common.main.Styleables;

import com.bridatia.video.wallpapers.R;

import kotlin.Lazy;
import kotlin.LazyKt;


/**
 * Shows a wallpaper bitmap center-cropped in a rounded frame; dragging pans it (offsetX, offsetY)
 * and on release it glides back inside the picture's bounds. Without a bitmap it shows the frame
 * and its outline as a placeholder.
 */
public class AnimatedPreviewView extends View {
    /** Fill of the frame; also the colour of the outline. */
    public int color;
    /** Colour of the label, as "#RRGGBB" or "#AARRGGBB". */
    public String colorHex = "#FFFFFFFF";
    /**
     * Pan away from the centred position, in pixels; positive values move the picture right or
     * down. setBitmap resets both to 0.
     */
    public float offsetX;
    public float offsetY;
    public Bitmap bitmap;
    public String label;

    /**
     * Each is built on its first getValue; the constructor already forces textPaint so it can set
     * the text size.
     */
    public final Lazy backgroundPaint = LazyKt.lazy(new PaintFactory(0, this));
    public final Lazy loadingPaint = LazyKt.lazy(new PaintFactory(1, this));
    public final Lazy textPaint = LazyKt.lazy(new PaintFactory(2, this));
    public final Lazy maskPaint = LazyKt.lazy(new PaintFactory(3, this));

    private final RectF frame = new RectF();
    private final Matrix matrix = new Matrix();
    private final float cornerRadius;
    private float lastTouchX;
    private float lastTouchY;
    /**
     * The running glide, if any; it is cancelled before a new one starts, on touch down and on
     * detach.
     */
    private ValueAnimator animator;

    /** Offsets an animation starts from. */
    public static final class PreviewState {
        public final float startX;
        public final float startY;

        public PreviewState(float startX, float startY) {
            this.startX = startX;
            this.startY = startY;
        }
    }

    public AnimatedPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The placeholder colour holds unless the layout gives previewColor (index 0);
        // previewTextColor (index 1) replaces colorHex only when present.
        color = ContextCompat.getColor(context, R.color.colorPlaceholder);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.AnimatedPreviewView);
            color = attributes.getColor(0, color);
            String hex = attributes.getString(1);
            if (hex != null) {
                colorHex = hex;
            }
            attributes.recycle();
        }
        cornerRadius = context.getResources().getDimension(R.dimen.card_radius);
        ((Paint) textPaint.getValue()).setTextSize(context.getResources().getDimension(R.dimen.text_body));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A new picture starts centred, because offsets kept from the old one could fall outside
        // its bounds.
        offsetX = 0f;
        offsetY = 0f;
        invalidate();
    }

    /** How far the picture may move from the centre on each axis, in pixels. */
    public float maxOffsetX() {
        // Half of the scaled picture's overflow. Example: a 1000x500 bitmap in a 400x400 view
        // scales by 0.8 to 800x400, so maxOffsetX is (800-400)/2 = 200 and maxOffsetY is 0.
        return bitmap == null ? 0f : Math.max(0f, (bitmap.getWidth() * scale() - getWidth()) / 2f);
    }

    public float maxOffsetY() {
        return bitmap == null ? 0f : Math.max(0f, (bitmap.getHeight() * scale() - getHeight()) / 2f);
    }

    /**
     * Center-crop factor: the larger of the two axis ratios, so the picture covers the view on
     * both axes. A missing or empty bitmap yields 1, avoiding a division by zero.
     */
    private float scale() {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return 1f;
        }
        return Math.max(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    /** Moves the picture to (x, y) over duration ms. */
    public void animateOffset(float x, float y, long duration) {
        // Cancelling first keeps two animators from writing the offsets at the same time.
        if (animator != null) {
            animator.cancel();
        }
        // Captured now so the glide starts from wherever the picture is, even when interrupted
        // mid-glide.
        PreviewState state = new PreviewState(offsetX, offsetY);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new OffsetAnimatorListener(this, state, x - state.startX, y - state.startY));
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            // Returning true claims the gesture, so the MOVE and UP events of the same touch
            // arrive here.
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger's travel since the last event; the offset is not clamped while
                // dragging.
                offsetX += event.getX() - lastTouchX;
                offsetY += event.getY() - lastTouchY;
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clamps each offset into [-max, max] and glides there over 250 ms; with maxX 200,
                // offsetX 260 goes back to 200 while -50 stays where it is.
                float maxX = maxOffsetX();
                float maxY = maxOffsetY();
                animateOffset(Math.max(-maxX, Math.min(maxX, offsetX)), Math.max(-maxY, Math.min(maxY, offsetY)), 250L);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops offset updates for a view no longer on screen.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        frame.set(0f, 0f, getWidth(), getHeight());
        if (bitmap == null) {
            canvas.drawRoundRect(frame, cornerRadius, cornerRadius, (Paint) backgroundPaint.getValue());
            canvas.drawRoundRect(frame, cornerRadius, cornerRadius, (Paint) loadingPaint.getValue());
        } else {
            // The frame is drawn into a layer first; the picture then lands only on its pixels.
            int layer = canvas.saveLayer(frame, null);
            canvas.drawRoundRect(frame, cornerRadius, cornerRadius, (Paint) backgroundPaint.getValue());
            float scale = scale();
            matrix.setScale(scale, scale);
            // Centres the scaled picture, then shifts it by the pan: an 800x400 picture in a
            // 400x400 view sits at x = -200 + offsetX.
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f + offsetX,
                    (getHeight() - bitmap.getHeight() * scale) / 2f + offsetY);
            canvas.drawBitmap(bitmap, matrix, (Paint) maskPaint.getValue());
            canvas.restoreToCount(layer);
        }
        if (label != null) {
            Paint paint = (Paint) textPaint.getValue();
            // The baseline sits one corner radius in from the left and bottom edges.
            canvas.drawText(label, cornerRadius, getHeight() - cornerRadius, paint);
        }
    }

    /** The picture as it is placed now, at the view's size. */
    public Bitmap renderVisible() {
        // At least 1x1 because Bitmap.createBitmap rejects zero sizes before layout; without a
        // bitmap the result stays transparent.
        Bitmap result = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (bitmap != null) {
            float scale = scale();
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f + offsetX,
                    (getHeight() - bitmap.getHeight() * scale) / 2f + offsetY);
            canvas.drawBitmap(bitmap, matrix, null);
        }
        return result;
    }
}
