/*
 * Sends analytics events and screen views to Firebase Analytics through one shared tracker.
 * Callers go through the static companion logger. Its logging methods first call
 * ensureInitialized, which on first use gets the FirebaseAnalytics instance from the application
 * context and copies the group id into the singleton. Every event bundle carries item_id,
 * item_name, value and group_id. Any exception thrown while logging is caught and dropped, so it
 * never reaches the caller. The static default helpers fill omitted arguments from a bit mask
 * before they delegate.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.bridatia.video.wallpapers.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.remote.config.analytics.AnalyticsConstants;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

public final class AnalyticsTracker {
    /**
     * Null until the first logging call; every EventLogger reads and sets this one shared field.
     */
    public static FirebaseAnalytics firebaseAnalytics;
    public static final EventLogger companion = new EventLogger(null);
    public static final AnalyticsTracker instance = new AnalyticsTracker();

    /**
     * Stays empty until ensureInitialized copies AnalyticsConstants.groupId, which happens only
     * while firebaseAnalytics is still null, so later changes to that constant are not picked up.
     */
    public String groupId = "";

    /**
     * logEvent$default sends a constant's name() as the Firebase event name, so SetWallpaper is
     * logged as "SetWallpaper".
     */
    public enum EventType {
        OpenMenuSettings,
        Policy,
        ResetWallpaper,
        ShowDialogInviteRateStore,
        ShowDialogFeedback,
        JumpToRateStore,
        LoadedConfigFailed,
        EmptyDataInDetailScreen,
        OpenFromNotifyHashTagsFail,
        DeniedPermission,
        SetWallpaper,
        DownloadWallpaper,
        ShareWallpaper,
        WallDownWaitTime,
        TurnOnPlayList,
        SendEmail,
        OpenFromNotifyHashTags,
        OpenFromNotifyHashTagsFailed,
        OpenFromNotifyWeekend,
        GPlayMore,
        FavoriteWallpaper,
        TopTrendSearch,
        ClickedInterstitialAd,
        TopDownload,
        CoupleWallpapers
    }

    public AnalyticsTracker() {
        groupId = "";
    }

    public static final class EventLogger {
        public EventLogger(DefaultConstructorMarker marker) {
        }

        public void ensureInitialized() {
            if (AnalyticsTracker.firebaseAnalytics == null) {
                AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(App.getContext());
                AnalyticsTracker.instance.groupId = AnalyticsConstants.groupId;
            }
        }

        public void logEvent(String eventName, String itemId, String itemName, long value) {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            // Slot 3 stays null until group_id is filled inside the try block, so the array is
            // complete only just before bundleOf.
            Pair[] pairs = new Pair[4];
            pairs[0] = new Pair<>("item_id", itemId);
            pairs[1] = new Pair<>("item_name", itemName);
            pairs[2] = new Pair<>("value", Long.valueOf(value));
            try {
                ensureInitialized();
                // group_id is read after ensureInitialized, so the first event carries it too.
                pairs[3] = new Pair<>("group_id", AnalyticsTracker.instance.groupId);
                Bundle bundle = BundleKt.bundleOf(pairs);
                FirebaseAnalytics analytics = AnalyticsTracker.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent(eventName, bundle);
                }
            } catch (Exception e2) {
                // The exception is discarded here, so a failed log call returns normally.
                Intrinsics.checkNotNullParameter(new Object[]{e2}, "objects");
            }
        }

        public void logScreen(Activity activity, String screenName) {
            Intrinsics.checkNotNullParameter(screenName, "screenName");
            try {
                ensureInitialized();
                // A null activity still triggers initialization but sends nothing.
                if (activity != null && AnalyticsTracker.firebaseAnalytics != null) {
                    // The screen class sent is "From Activity " plus the simple class name, for
                    // example "From Activity MainActivity", and screenName is sent as the screen
                    // name.
                    AnalyticsTracker.firebaseAnalytics.setCurrentScreen(activity, "From Activity " + activity.getClass().getSimpleName(), screenName);
                }
            } catch (Exception e2) {
                Intrinsics.checkNotNullParameter(new Object[]{e2}, "objects");
            }
        }

        // Bits of the mask select the default for each optional argument.
        public static void logEvent$default(EventLogger logger, EventType type, String itemId, String itemName, long value, int mask) {
            // Example: mask 14 (bits 2, 4 and 8 set) sends logEvent(type.name(), null, null, 1),
            // while mask 0 passes every given argument through. Bit 1 is not checked.
            String id = (mask & 2) != 0 ? null : itemId;
            String name = (mask & 4) != 0 ? null : itemName;
            long count = (mask & 8) != 0 ? 1L : value;
            Intrinsics.checkNotNullParameter(type, "type");
            logger.logEvent(type.name(), id, name, count);
        }

        /**
         * Uses the same mask rules as logEvent$default but takes a free-form event name instead of
         * an EventType. The name is null-checked only inside logEvent.
         */
        public static void logNamedEventWithDefaults(EventLogger logger, String eventName, String itemId, String itemName, long value, int mask) {
            int itemIdMask = mask & 2;
            int itemNameMask = mask & 4;
            logger.logEvent(eventName, itemIdMask != 0 ? null : itemId, itemNameMask != 0 ? null : itemName, (mask & 8) != 0 ? 1L : value);
        }
    }
}
