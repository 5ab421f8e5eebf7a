/*
 * Resolves the wallpapers folder and the file names inside it. directory is called by both fileFor
 * and files and creates the folder when it is missing, so callers can write to it or list it
 * straight away. fileFor derives a name from the wallpaper's id and kind, and files lists what is
 * already saved there.
 */
package app.live.wallpaper.core.data.storage;

import android.content.Context;
import android.os.Environment;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The folder the app saves downloaded wallpapers in: the app's external pictures folder, or its
 * internal files when there is no external storage.
 */
public final class WallpaperStorage {
    public static final WallpaperStorage instance = new WallpaperStorage();

    private WallpaperStorage() {
    }

    public File directory(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable; in that case the
        // internal files folder is used.
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = context.getFilesDir();
        }
        File directory = new File(base, "wallpapers");
        if (!directory.exists()) {
            // The result of mkdirs is not checked; if the folder is still missing, listFiles
            // returns null and files gives an empty list.
            directory.mkdirs();
        }
        return directory;
    }

    /** Where wallpaper is (or will be) saved: its id with the extension of its kind. */
    public File fileFor(Context context, WallpaperModel wallpaper) {
        // Characters other than letters, digits, _, . and - become _, so the id "a/b:1" gives
        // "a_b_1.jpg" for an image.
        String name = String.valueOf(wallpaper.getId()).replaceAll("[^A-Za-z0-9_.-]", "_");
        return new File(directory(context), name + (wallpaper.isVideo() ? ".mp4" : ".jpg"));
    }

    /** The saved wallpaper files. */
    public List<File> files(Context context) {
        List<File> result = new ArrayList<>();
        File[] files = directory(context).listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders and zero-length files are left out.
                if (file.isFile() && file.length() > 0) {
                    result.add(file);
                }
            }
        }
        return result;
    }
}
