/*
 * Five fixed constants with no fields or methods; OTHER is the last, catch-all value.
 */
package app.live.wallpaper.core.data.util;

/**
 * Device makers whose lock screen the detail preview imitates; OTHER gets the generic one. The
 * preview picks its layout by ordinal, so the order is fixed.
 */
public enum Manufacturer {
    VIVO,
    SAMSUNG,
    OPPO,
    REALME,
    OTHER
}
