/*
 * Static helpers that convert dp to pixels using the system density, and that show, hide or wire
 * views while skipping null views.
 */
package app.util;

import android.content.res.Resources;
import android.view.View;

/**
 * Small view helpers for dialogs.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** dp to whole pixels, rounded. */
    public static int dp(float dp) {
        // Example: at density 2.75, dp(1) is 2.75 and rounds to 3, while dp(0.1) is 0.275 and
        // rounds to 0.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** visible shows the view, otherwise it is gone. A null view is skipped. */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Sets the same listener on every view; null entries are skipped. */
    public static void setOnClickListeners(View[] views, View.OnClickListener listener) {
        // views itself must not be null; only its entries may be.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
