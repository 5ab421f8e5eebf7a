/*
 * Covers ImageCache loading and clearing through Glide against TestServer, plus
 * KeyboardDismissHelper's rule for hiding the soft keyboard on touch. Image loads run on a
 * background thread through bg(). failNext makes the storage path fail, so those loads must be
 * served from the fallback storage. The keyboard tests send hand-made MotionEvents to
 * hideKeyboardOnTouch and read keyboard visibility from the shadow InputMethodManager.
 */
package app.image.loader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.TestServer;
import com.bumptech.glide.*;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {
    /**
     * Built at class load, which also calls TestServer.SERVER.baseUrl() before any test runs.
     */
    private static final String URL = TestServer.SERVER.baseUrl() + "wallstorage/abstract_invert.png";

    /**
     * Runs the job off the test thread and polls with TestServer.waitFor until it ends. get() then
     * returns the result or rethrows the job's failure wrapped in ExecutionException.
     */
    private static <T> T bg(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        new Thread(task).start();
        TestServer.waitFor(task::isDone);
        return task.get();
    }

    @Test
    public void aFailedImageIsLoadedFromTheFallbackStorage() throws Exception {
        // Glide asks twice before it gives an address up.
        TestServer.SERVER.failNext("wallstorage/", 2);
        // A bitmap still arrives after both failures, so it came from the fallback.
        assertEquals(90, bg(() -> ImageCache.INSTANCE.loadBitmap(URL, null)).getWidth());
        TestServer.SERVER.failNext("wallstorage/", 2);
        // The same holds for preloadUrl with a different picture: the result's length() is above
        // zero.
        assertTrue(bg(() -> ImageCache.preloadUrl(null, URL.replace("abstract", "animals"), null, 0).get()).length() > 0);
    }

    @Test
    public void clearingEmptiesTheMemoryCache() {
        LruResourceCache memory = new LruResourceCache(100);
        // Restarts Glide with a memory cache the test holds, sized 100, so its contents can be
        // checked.
        Glide.tearDown();
        Glide.init(App.getContext(), new GlideBuilder().setMemoryCache(memory));
        // One entry puts the size above zero before clearing.
        memory.put(new ObjectKey("k"), new SimpleResource<>("v"));
        ImageCache.INSTANCE.clearCache();
        assertEquals(0, memory.getCurrentSize());
    }

    @Test
    public void aTapAwayFromTheFocusedFieldHidesTheKeyboard() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        EditText field = new EditText(activity);
        activity.setContentView(field, new FrameLayout.LayoutParams(100, 50));
        shadowOf(Looper.getMainLooper()).idle();
        InputMethodManager keyboard = App.getContext().getSystemService(InputMethodManager.class);
        // Shows the keyboard for the field, as if the field had focus.
        keyboard.showSoftInput(field, 0);
        // A tap at y 10, near the field's top, keeps the keyboard. So does a gesture at y 300
        // whose moves drift 20 px.
        gesture(field, 10, 0);
        gesture(field, 300, 20);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // The same gesture without drift is a tap away from the field, and it hides the keyboard.
        gesture(field, 300, 0);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void aTapOnAFieldLowerOnTheScreenKeepsTheKeyboard() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        EditText field = new EditText(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 50);
        params.topMargin = 200;
        activity.setContentView(field, params);
        shadowOf(Looper.getMainLooper()).idle();
        InputMethodManager keyboard = App.getContext().getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(field, 0);
        int[] screen = new int[2];
        field.getLocationOnScreen(screen);
        // Actions 0 and 1: ACTION_DOWN, then ACTION_UP.
        for (int action : new int[]{0, 1}) {
            // A touch 10 px into the field on screen, in a window that starts 100 px lower.
            MotionEvent event = MotionEvent.obtain(0, 0, action, screen[0] + 10, screen[1] + 10, 0);
            // offsetLocation shifts only getY. getRawY keeps the on-screen point inside the field,
            // and the keyboard stays.
            event.offsetLocation(0, -100);
            KeyboardDismissHelper.hideKeyboardOnTouch(event, field);
        }
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    /** Down at (10, y), two moves dx to the right, up. */
    private static void gesture(EditText field, float y, float dx) {
        // Actions 0, 2, 2, 1 are down, move, move, up. Only the down stays at x 10; the others are
        // at 10 + dx.
        for (int action : new int[]{0, 2, 2, 1}) {
            KeyboardDismissHelper.hideKeyboardOnTouch(MotionEvent.obtain(0, 0, action, action == 0 ? 10 : 10 + dx, y, 0), field);
        }
    }
}
