/*
 * Static helper that turns a url string into an ACTION_VIEW intent and starts it from the
 * application instance.
 */
package app.link;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.bridatia.video.wallpapers.App;

/**
 * Opens links in the app that handles them (store, browser).
 */
public final class LinkOpener {
    private LinkOpener() {
    }

    /** Opens url in a new task; returns false for an empty url or when nothing can open it. */
    public static boolean open(String url) {
        if (url == null || url.trim().isEmpty()) {
            return false;
        }
        // The url is trimmed before parsing, so surrounding spaces do not reach the handler.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        // Starting an activity from outside an activity context requires FLAG_ACTIVITY_NEW_TASK,
        // or startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.getInstance().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
