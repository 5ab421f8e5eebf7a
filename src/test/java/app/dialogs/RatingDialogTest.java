/*
 * Drives RatingDialog inside a fresh MainActivity. show() commits the dialog and keeps its view.
 * rate() taps a star of the RatingBar and checks the status text and colour before pressing the
 * rating button. click() checks that the button was enabled and that the dialog left afterwards.
 * High ratings lead to ThankYouDialog and a stored rated flag, low ones to FeedbackDialog with the
 * chosen rating and no flag. RatingBar's default rating is checked on its own.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.TestServer;
import com.bridatia.video.wallpapers.ui.custom.RatingBar;
import com.bridatia.video.wallpapers.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.jvm.JvmClassMappingKt;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    static {
        // Runs at class load, ahead of the activity built for each test.
        TestServer.SERVER.baseUrl();
    }

    /**
     * Built per test instance, as is the dialog, so each test starts unrated and with nothing
     * shown.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final FragmentManager manager = activity.getSupportFragmentManager();
    private final RatingDialog dialog = new RatingDialog();
    private View view;

    private void show() {
        dialog.show(manager, "rating");
        // show() only schedules the transaction; idling the main looper commits it and creates the
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        view = dialog.requireView();
    }

    private void rate(int stars, int status, int colour) {
        RatingBar bar = view.findViewById(R.id.ratingBar);
        // Star n is child n - 1 of the bar.
        View star = bar.getChildAt(stars - 1);
        // The horizontal centre of that star; y 1 stays just inside the bar's top edge.
        float x = star.getX() + star.getWidth() / 2f;
        // DOWN then UP at the same point, as one tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        TextView text = view.findViewById(R.id.textView);
        assertEquals(activity.getString(status), text.getText());
        assertEquals(activity.getColor(colour), text.getCurrentTextColor());
        click(R.id.ratingButton);
    }

    private void click(int id) {
        assertTrue(view.findViewById(id).isEnabled());
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every button tested dismisses the dialog.
        assertFalse(dialog.isAdded());
    }

    private Boolean ratedFlag() {
        // Null when the key was never stored.
        return App.getInstance().configRepository.read("rate_app_key", JvmClassMappingKt.getKotlinClass(Boolean.class));
    }

    @Test
    public void fiveStarsThankTheUserAndStoreTheRatedFlag() {
        show();
        // The rating button stays disabled until a star is tapped.
        assertFalse(view.findViewById(R.id.ratingButton).isEnabled());
        rate(5, R.string.rate_very_like_status, R.color.colorVeryNice);
        assertTrue(manager.findFragmentByTag(ThankYouDialog.class.getName()) instanceof ThankYouDialog);
        assertEquals(Boolean.TRUE, ratedFlag());
    }

    @Test
    public void aBarWithoutARatingAttributeStartsAtFiveStars() {
        // With no AttributeSet, the default of five stars applies.
        assertEquals(5, new RatingBar(activity, null).getRating());
    }

    @Test
    public void fewerStarsAskForFeedbackWithTheRatingAndCloseCloses() {
        show();
        rate(2, R.string.rate_dislike_status, R.color.colorLike);
        // The feedback dialog receives the two stars chosen.
        assertEquals(2, ((FeedbackDialog) manager.findFragmentByTag(FeedbackDialog.class.getName())).getRating());
        assertNull(ratedFlag());

        // The same dialog instance is shown again after its dismissal, then closed with its close
        // button.
        show();
        click(R.id.closeButton);
    }
}
