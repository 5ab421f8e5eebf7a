/*
 * Builds an ACTION_SEND intent for one wallpaper and opens the system chooser with it.
 * shareWallpaper picks a local path and toUri turns it into a shareable Uri. Only when that gives
 * nothing does it send the wallpaper's link as text instead. Every failure along the way ends in
 * false rather than an exception.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;

import java.io.File;

/**
 * Shares a wallpaper through the system chooser.
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    /**
     * Shares the wallpaper's local file (the device file for local wallpapers, the downloaded copy
     * otherwise), or its link when no local file exists. Returns false when nothing could be
     * shared or no app accepted it.
     */
    public static boolean shareWallpaper(Context context, WallpaperModel wallpaper) {
        if (context == null || wallpaper == null) {
            return false;
        }
        // Local wallpapers use url as the device path. Others prefer the full cached video over
        // pathCache, and an empty string counts as missing.
        String path = wallpaper.isFromLocalStorage() ? wallpaper.getUrl() : firstNonEmpty(wallpaper.getPathCacheFullVideo(), wallpaper.getPathCache());
        Intent send = new Intent(Intent.ACTION_SEND);
        // If the file at the path no longer exists, the Uri is null here, which moves the share to
        // the link branch.
        Uri stream = path != null ? toUri(context, path) : null;
        if (stream != null) {
            send.setType(wallpaper.isVideo() ? "video/*" : "image/*");
            send.putExtra(Intent.EXTRA_STREAM, stream);
            // Lets the receiving app read the content Uri; without this grant, a FileProvider Uri
            // could not be opened by the target.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // toUrl(false, false) gives the full image for a picture, but for a video it gives the
            // largest preview image rather than the video itself.
            String link = wallpaper.toUrl(false, false);
            if (link == null || link.isEmpty()) {
                return false;
            }
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, link);
        }
        Intent chooser = Intent.createChooser(send, null);
        // Needed because context may be a non-Activity context such as the application, and
        // starting an activity from one requires a new task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    // content: URIs are shared as they are; files go through the app's FileProvider
    // ("<package>.provider") when one is declared, else as file URIs.
    private static Uri toUri(Context context, String path) {
        if (path.startsWith("content:")) {
            return Uri.parse(path);
        }
        // A file: URI is reduced to its path; anything else is taken as a plain file path.
        File file = new File(path.startsWith("file:") ? Uri.parse(path).getPath() : path);
        if (!file.exists()) {
            return null;
        }
        try {
            // getUriForFile throws when the file lies outside the provider's configured roots or
            // when no such provider is declared; either case falls back to a raw file URI.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (RuntimeException e) {
            return Uri.fromFile(file);
        }
    }

    /**
     * Example: ("", "/c/a.jpg") gives "/c/a.jpg", and (null, "") gives null.
     */
    private static String firstNonEmpty(String first, String second) {
        if (first != null && !first.isEmpty()) {
            return first;
        }
        return second != null && !second.isEmpty() ? second : null;
    }
}
