/*
 * Drives AnimatedPreviewView through a draw, a drag and a release, then checks its pan offsets and
 * real pixels, which NATIVE graphics mode makes readable from a Bitmap. With no picture set, the
 * view paints its color field. After a 200 x 100 red picture is set, a drag past the allowed range
 * is clamped once the release animation has run, which leaves the picture over the view's centre.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimatedPreviewViewTest {

    @Test
    public void aDragPansThePictureAndTheReleaseGlidesItBackInside() {
        // Null attributes: the view is built from code only, with a resumed activity as its
        // context.
        AnimatedPreviewView view = new AnimatedPreviewView(Robolectric.setupActivity(Activity.class), null);
        // Lays the view out at 100 x 100 directly, without a parent, so draw has bounds to fill.
        view.layout(0, 0, 100, 100);
        Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        // There is no bitmap yet, so the centre pixel shows only the view's own color.
        assertEquals(view.color, screen.getPixel(50, 50));
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        view.setBitmap(picture);
        // obtain(downTime, eventTime, action, x, y, metaState): down at the centre, then a move of
        // +100 x and +30 y.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 80, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150, 80, 0));
        // Advances the paused main looper's clock by 300 ms so the glide started on ACTION_UP can
        // finish before the offsets are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Dragged 100 px right and 30 down; it may stray only 50 px sideways from the centre.
        assertEquals(50f, view.offsetX, 0.01f);
        // The picture is as tall as the view, so no vertical pan survives; its 200 px width leaves
        // 100 px spare, 50 on each side, which is where the 100 px drag ends.
        assertEquals(0f, view.offsetY, 0.01f);
        view.draw(new Canvas(screen));
        // After settling, the red picture covers the centre pixel that showed the background
        // before.
        assertEquals(Color.RED, screen.getPixel(50, 50));
    }
}
