/*
 * Holds the group id that analytics events carry. The field is static and not final, so any
 * reassignment affects every later event.
 */
package app.remote.config.analytics;

/**
 * Values attached to every analytics event.
 */
public final class AnalyticsConstants {
    /** The group id sent as "group_id" with each event. */
    public static String groupId = "bridatia_video_wallpapers";

    private AnalyticsConstants() {
    }
}
