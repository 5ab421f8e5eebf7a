/*
 * Checks when the progress dialog may be dismissed by the back key and by touches outside it. show
 * adds the fragment, idles the looper so that the dialog exists, and then sends an ACTION_UP far
 * outside the window. By default neither action closes the dialog. Setting keepOpen lets back
 * close it, and cancelOnTouchOutside lets the outside touch close it.
 */
package app.ui.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogFragmentTest {
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

    private Dialog show(ProgressDialogFragment progress) {
        progress.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // The point (-500, -500) lies outside the dialog window, so this event counts as a touch
        // outside.
        progress.dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -500, -500, 0));
        return progress.dialog;
    }

    @Test
    public void theSpinnerStaysOnBackAndOutsideTouchesUnlessAllowedToClose() {
        ProgressDialogFragment progress = new ProgressDialogFragment();
        Dialog dialog = show(progress);
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // A zero tolerance means the dim amount must be exactly 0.2.
        assertEquals(0.2f, dialog.getWindow().getAttributes().dimAmount, 0f);
        progress.keepOpen = true;
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());

        ProgressDialogFragment closable = new ProgressDialogFragment();
        closable.cancelOnTouchOutside = true;
        assertFalse(show(closable).isShowing());
    }
}
