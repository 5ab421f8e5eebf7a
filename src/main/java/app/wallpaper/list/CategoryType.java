/*
 * Kinds of wallpaper list screen; code here branches on DOWNLOAD and FAVORITE.
 */
package app.wallpaper.list;

public enum CategoryType {
    MAIN,
    CATEGORY,
    FAVORITE,
    DOWNLOAD,
    SEARCH,
    PLAYLIST,
    LOCAL,
    DETAIL,
    COUPLE
}
