/*
 * Gathers file paths into one insertion-ordered set: first the app's saved wallpaper files, then
 * media-store images, then media-store videos. Each path is then turned into a WallpaperModel
 * marked as local. addMedia only adds to the shared set, so a path that turns up twice keeps its
 * first place and appears once. The result keeps that order: saved files first, then images newest
 * first, then videos newest first.
 */
package app.live.wallpaper.core.data.storage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Lists the pictures and videos on the device (the media store and the app's saved wallpapers)
 * as local wallpapers, newest first. Blocking: run it off the main thread.
 */
public final class LocalWallpaperLoader implements Callable<List<WallpaperModel>> {
    public static final LocalWallpaperLoader instance = new LocalWallpaperLoader();

    private LocalWallpaperLoader() {
    }

    @Override
    public List<WallpaperModel> call() {
        Context context = App.getContext();
        // LinkedHashSet drops repeated paths and keeps the order of first insertion, so a saved
        // file that the media store also lists stays in the saved-files position.
        Set<String> paths = new LinkedHashSet<>();
        for (File file : WallpaperStorage.instance.files(context)) {
            paths.add(file.getAbsolutePath());
        }
        addMedia(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, paths);
        addMedia(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, paths);
        List<WallpaperModel> result = new ArrayList<>(paths.size());
        for (String path : paths) {
            String lower = path.toLowerCase();
            // The kind is chosen by extension only: "/x/Clip.MP4" is lowercased to "/x/clip.mp4"
            // and counts as a video, while any other extension counts as an image.
            boolean video = lower.endsWith(".mp4") || lower.endsWith(".webm") || lower.endsWith(".3gp");
            // The id is "local_" plus the hex of the path's hashCode; String.hashCode depends only
            // on the characters, so the same path gets the same id on every run.
            WallpaperModel wallpaper = new WallpaperModel("local_" + Integer.toHexString(path.hashCode()), path,
                    video ? WallpaperModel.TYPE_VIDEO : WallpaperModel.TYPE_IMAGE);
            wallpaper.setName(new File(path).getName());
            wallpaper.setFromLocalStorage(true);
            result.add(wallpaper);
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    private static void addMedia(Context context, Uri collection, Set<String> paths) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Rows come sorted by DATE_ADDED descending, so within each collection the newest come
        // first.
        try (Cursor cursor = context.getContentResolver().query(collection, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            // getColumnIndexOrThrow throws a RuntimeException if the column is missing, and the
            // catch below absorbs it.
            int column = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                // Rows whose file no longer exists are skipped, so only paths present now are
                // returned.
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No access to the media store (permission withdrawn): only the saved files are listed.
        }
    }
}
