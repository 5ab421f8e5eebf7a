/*
 * Builds WallpaperPreviewPager in a plain activity and checks its two pages, then the touch lock
 * and scroller of its viewPager. Page 0 carries the lock-screen clock and page 1 does not. Touches
 * are refused, and page scrolls take a fixed time.
 */
package app.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.bridatia.video.wallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Also BaseViewPager's fixed-duration scroller and touch lock. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPreviewPagerTest {

    @Test
    public void showsTheLockScreenThenThePlainPreviewAndTakesNoTouch() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WallpaperPreviewPager preview = new WallpaperPreviewPager(activity);
        activity.setContentView(preview.viewPager);
        // Runs pending main-looper work so the adapter creates its page holders.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(preview.adapter.holders.get(0).itemView.findViewById(R.id.previewHour));
        assertNull(preview.adapter.holders.get(1).itemView.findViewById(R.id.previewHour));
        // Action 0 is ACTION_DOWN; false means the pager did not take it.
        assertFalse(preview.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 5, 5, 0)));
        // ViewPager keeps its Scroller in the private mScroller field; reflection reads the
        // instance in use.
        Field field = ViewPager.class.getDeclaredField("mScroller");
        field.setAccessible(true);
        Scroller scroller = (Scroller) field.get(preview.viewPager);
        scroller.startScroll(0, 0, 100, 0);
        // startScroll is called without a duration: a stock Scroller would report its 250 ms
        // default, while this one reports 1000.
        assertEquals(1000, scroller.getDuration());
    }
}
