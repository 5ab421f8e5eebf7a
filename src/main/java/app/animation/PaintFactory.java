/*
 * Builds one of four anti-aliased Paint objects for an AnimatedPreviewView, chosen by the index
 * fixed at construction. Each call to invoke creates a new Paint and reads the view's color or
 * colorHex at that moment, so later color changes reach only paints built afterwards. For indices
 * 0 to 3 the target must be an AnimatedPreviewView, or the cast fails.
 */
package app.animation;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public final int caseIndex;
    public final Object target;

    public PaintFactory(int i, Object obj) {
        super(0);
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Paint invoke() {
        switch (this.caseIndex) {
            case 0:
                Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                backgroundPaint.setColor(((AnimatedPreviewView) this.target).color);
                return backgroundPaint;
            case 1:
                Paint loadingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                loadingPaint.setColor(((AnimatedPreviewView) this.target).color);
                // A stroke width of 0 gives Android's hairline stroke, one pixel wide at any
                // canvas scale; with STROKE style only outlines are drawn.
                loadingPaint.setStrokeWidth(0.0f);
                loadingPaint.setStrokeCap(Paint.Cap.ROUND);
                loadingPaint.setStyle(Paint.Style.STROKE);
                return loadingPaint;
            case 2:
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Color.parseColor throws IllegalArgumentException when colorHex is not in a form
                // it accepts, such as #RRGGBB or #AARRGGBB.
                textPaint.setColor(Color.parseColor(((AnimatedPreviewView) this.target).colorHex));
                return textPaint;
            case 3:
                Paint mask = new Paint(Paint.ANTI_ALIAS_FLAG);
                mask.setColor(((AnimatedPreviewView) this.target).color);
                // SRC_IN keeps this color only where pixels already exist, so drawing with it
                // recolors an existing shape instead of painting over its background.
                mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                return mask;
            default:
                // Any index outside 0 to 3 throws NullPointerException.
                throw null;
        }
    }
}
