/*
 * Tests four custom views by feeding them synthetic MotionEvents or calling their methods
 * directly, without attaching them to a window. Timed press animations are advanced by idling the
 * main looper for 300 ms. The behaviour test swaps the adapter's item count through a shared array
 * between calls.
 */
package com.bridatia.video.wallpapers.ui.custom;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.*;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.*;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Creates an event at (x, 10) with zero down time, zero event time and no meta state; y = 10
     * lies inside the 100 px tall views used here.
     */
    private static MotionEvent event(int action, float x) {
        return MotionEvent.obtain(0, 0, action, x, 10, 0);
    }

    @Test
    public void ratingBarRatesTheStarUnderTheFinger() {
        RatingBar bar = new RatingBar(activity, null);
        // A height spec of 0 means UNSPECIFIED with size 0; the layout call then forces 500x100,
        // so the stars get x positions spread across 500 px.
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), 0);
        bar.layout(0, 0, 500, 100);
        List<Integer> rated = new ArrayList<>();
        bar.setOnClickedStar(star -> {
            rated.add(star);
            return Unit.INSTANCE;
        });
        bar.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0));
        // One pixel past the left edge of the child at index 2 falls on the third star, so the
        // recorded value is 3.
        bar.onTouchEvent(event(MotionEvent.ACTION_UP, bar.getChildAt(2).getX() + 1));
        bar.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0));
        bar.onTouchEvent(event(MotionEvent.ACTION_MOVE, 500));
        // Only three values come from four events, so the DOWN records nothing. The UP rates 3,
        // the MOVE at 0 rates the first star, and the MOVE at 500 (the right edge) rates the
        // fifth.
        assertEquals(List.of(3, 1, 5), rated);
    }

    @Test
    public void animCardViewShrinksWhilePressed() {
        AnimCardView card = new AnimCardView(activity, null);
        card.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0));
        // Advances 300 ms of main-looper time so the press animation has finished before the scale
        // is read; 0.98 is the pressed size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0.98f, card.getScaleX(), 0.001f);
        card.onTouchEvent(event(MotionEvent.ACTION_UP, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After release the card is back at full size; this checks the Y scale, while the pressed
        // check used X.
        assertEquals(1f, card.getScaleY(), 0.001f);
    }

    @Test
    public void customSwitchChangesOnlyThroughSetSwitched() {
        CustomSwitch toggle = new CustomSwitch(activity, null);
        toggle.setChecked(true);
        toggle.performClick();
        // Neither setChecked(true) nor the click leaves the switch checked; only setSwitched
        // changes its state.
        assertFalse(toggle.isChecked());
        toggle.setSwitched(true);
        assertTrue(toggle.isChecked());
    }

    @Test
    public void customBehaviorLetsTheBarScrollOnlyOverListsOfMoreThanTen() {
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        AppBarLayout bar = new AppBarLayout(activity);
        bar.setLiftOnScroll(true);
        // A one-element array lets the anonymous adapter read a count that the test changes
        // between calls.
        int[] count = {11};
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int type) { return null; }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return count[0]; }
        });
        CustomBehavior behavior = new CustomBehavior();
        // The list holds 11 items here, so the vertical nested scroll starts; the next call, at 10
        // items, is refused, so the threshold is more than ten.
        assertTrue(behavior.onStartNestedScroll(parent, bar, list, list, View.SCROLL_AXIS_VERTICAL, 0));
        count[0] = 10;
        assertFalse(behavior.onStartNestedScroll(parent, bar, list, list, View.SCROLL_AXIS_VERTICAL, 0));
        // With the list at 10 items, a DOWN event on the bar itself is not intercepted.
        assertFalse(behavior.onInterceptTouchEvent(parent, bar, event(MotionEvent.ACTION_DOWN, 0)));
    }
}
