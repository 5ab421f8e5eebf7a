/*
 * Checks that AnalyticsTracker's event and screen logging reach FirebaseAnalytics.events, the
 * static list this test reads, by inspecting only the newest recorded event after each call.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    /**
     * Fails unless the newest entry has the given name; on an empty list get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static Bundle last(String name) {
        FirebaseAnalytics.Event event = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        assertEquals(name, event.name);
        return event.params;
    }

    @Test
    public void eventsAndScreensReachAnalytics() {
        // In a Kotlin $default call the last int marks the parameters left to their defaults: 8
        // sets the fourth bit, the value, so the 0L passed is ignored and the value read back is
        // 1.
        AnalyticsTracker.EventLogger.logEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.GPlayMore, "app1", "App", 0L, 8);
        assertEquals("app1", last("GPlayMore").getString("item_id"));
        assertEquals(1L, last("GPlayMore").getLong("value"));
        // Mask 14 = 2 + 4 + 8 also defaults the item name, so the "y" passed never arrives and
        // item_name reads null.
        AnalyticsTracker.EventLogger.logEvent$default(AnalyticsTracker.companion, AnalyticsTracker.EventType.SendEmail, "x", "y", 5L, 14);
        assertNull(last("SendEmail").getString("item_name"));
        // The activity is only built, not created, and that is enough for logScreen.
        AnalyticsTracker.companion.logScreen(Robolectric.buildActivity(Activity.class).get(), "Home");
        assertEquals("Home", last("screen_view").getString("screen_class"));
    }
}
