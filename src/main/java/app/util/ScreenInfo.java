/*
 * Reports the screen size from the system display metrics and holds two shared, mutable preview
 * settings: the lock screen clock format and the device maker, which is resolved once when the
 * class loads. Each size call reads the metrics again rather than caching them.
 */
package app.util;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import app.live.wallpaper.core.data.util.Manufacturer;

/**
 * Screen size and device facts used to size and dress wallpaper previews.
 */
public final class ScreenInfo {
    /** Clock format of the lock screen preview. */
    public static String hourFormat = "HH:mm";
    /**
     * The device maker, matched by name against Manufacturer; a maker not listed gets the last
     * (generic) entry.
     */
    public static Manufacturer manufacturer = detectManufacturer(Build.MANUFACTURER);

    private ScreenInfo() {
    }

    public static DisplayMetrics displayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** Screen width in pixels. */
    public static int screenWidth() {
        return displayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int screenHeight() {
        return displayMetrics().heightPixels;
    }

    /**
     * Compares the trimmed maker name with each constant's name, ignoring case. A null or
     * unmatched name gets the last constant, so Manufacturer needs at least one constant.
     */
    private static Manufacturer detectManufacturer(String maker) {
        Manufacturer[] values = Manufacturer.values();
        if (maker != null) {
            for (Manufacturer value : values) {
                if (value.name().equalsIgnoreCase(maker.trim())) {
                    return value;
                }
            }
        }
        return values[values.length - 1];
    }
}
