/*
 * Runs a wallpaper service whose engine reads the chosen path from the CacheStore on every draw.
 * It shows either a centre-cropped bitmap or a looping MediaPlayer video on the wallpaper surface.
 * Visibility and surface changes call draw, which takes the video path through play or decodes an
 * image. The fields drawnPath, bitmap, player and prepared record what is loaded, so the same file
 * is not decoded or prepared twice. Surface destruction releases both the player and the bitmap.
 */
package com.bridatia.video.wallpapers.services.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

import app.data.local.cache.CacheStore;
import app.wallpaper.service.InjectableWallpaperService;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The app's live wallpaper: draws the wallpaper chosen in the app, the file stored under
 * KEY_WALLPAPER_PATH: an image scaled to fill the screen, or a video played looping while shown.
 */
public class LiveWallpaper extends InjectableWallpaperService {
    public static final String KEY_WALLPAPER_PATH = "live_wallpaper_path";

    /**
     * May be null; getWallpaperPath then reports no wallpaper and the engine draws black.
     */
    public CacheStore configRepository;

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    /** The chosen file, null when none is stored. */
    public String getWallpaperPath() {
        CacheStore store = configRepository;
        return store == null ? null : store.read(KEY_WALLPAPER_PATH, JvmClassMappingKt.getKotlinClass(String.class));
    }

    /**
     * Decides by extension only, ignoring case: "clip.MP4" is a video, and null counts as not a
     * video.
     */
    public static boolean isVideo(String path) {
        String lower = path == null ? "" : path.toLowerCase();
        return lower.endsWith(".mp4") || lower.endsWith(".webm") || lower.endsWith(".3gp") || lower.endsWith(".mkv");
    }

    public static Bitmap loadBitmap(String path) {
        // An undecodable file also gives null, because decodeFile returns null when it cannot
        // decode.
        return path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path);
    }

    public class WallpaperEngine extends Engine {
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        /**
         * The path whose bitmap or video is loaded now; null forces the next draw to load again.
         */
        private String drawnPath;
        private Bitmap bitmap;
        public MediaPlayer player;
        /**
         * True once prepareAsync has finished; start and pause are called only after that.
         */
        private boolean prepared;
        private boolean visible;

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Stored first, so play and the prepared listener know whether to start playback.
            this.visible = visible;
            if (visible) {
                draw(getSurfaceHolder());
            } else if (player != null && prepared) {
                player.pause();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Redraws, so the image is scaled to the new size.
            draw(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // The player's output surface is gone, so the player and the bitmap are dropped and
            // drawnPath is cleared, forcing a full reload.
            releasePlayer();
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
                drawnPath = null;
            }
        }

        private void releasePlayer() {
            if (player != null) {
                player.release();
                player = null;
                prepared = false;
                drawnPath = null;
            }
        }

        /** Plays the chosen video on the surface, starting it again when it is already loaded. */
        private void play(SurfaceHolder holder, String path) {
            // The same video is already loaded: it starts only when ready and visible; while still
            // preparing, the prepared listener starts it instead.
            if (player != null && path.equals(drawnPath)) {
                if (prepared && visible) {
                    player.start();
                }
                return;
            }
            releasePlayer();
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(path);
            } catch (IOException | RuntimeException e) {
                mediaPlayer.release();
                drawnPath = null;
                return;
            }
            // Recorded before preparing, so a draw during preparation reuses this player instead
            // of creating a second one.
            player = mediaPlayer;
            drawnPath = path;
            mediaPlayer.setSurface(holder.getSurface());
            mediaPlayer.setLooping(true);
            // Starts only if the engine is visible at that moment; otherwise the next visibility
            // change starts it through play.
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (visible) {
                    mp.start();
                }
            });
            // A failed video is let go, so the next draw tries the file again.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                // Returning true marks the error as handled, so MediaPlayer does not also report
                // completion.
                releasePlayer();
                return true;
            });
            // Prepares without blocking the engine; prepared turns true in the listener above.
            mediaPlayer.prepareAsync();
        }

        /** Draws the chosen wallpaper, loading it again only when another file was chosen. */
        public void draw(SurfaceHolder holder) {
            // Read on every draw, so a newly chosen file appears at the next visibility or surface
            // change.
            String path = getWallpaperPath();
            if (isVideo(path)) {
                play(holder, path);
                return;
            }
            // An image ends any video; if a video was loaded, drawnPath is cleared too, so the
            // image is decoded afresh.
            releasePlayer();
            // Reloads when the chosen path differs from the loaded one, with null handled: a
            // chosen null while "a.jpg" is loaded leaves no bitmap and a black screen.
            if (path == null ? drawnPath != null : !path.equals(drawnPath)) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                bitmap = loadBitmap(path);
                // A file that gives no bitmap is tried again on the next draw.
                drawnPath = bitmap == null ? null : path;
            }
            // Null when the surface is not ready, and nothing is drawn then.
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            try {
                canvas.drawColor(Color.BLACK);
                if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                    // Centre-crop: the larger ratio makes the image cover the whole canvas. A
                    // 1000x1000 bitmap on 1080x1920 gets scale 1.92, becomes 1920x1920 and is
                    // shifted by -420 on x and 0 on y, which cuts the sides.
                    float scale = Math.max(canvas.getWidth() / (float) bitmap.getWidth(),
                            canvas.getHeight() / (float) bitmap.getHeight());
                    Matrix matrix = new Matrix();
                    matrix.setScale(scale, scale);
                    matrix.postTranslate((canvas.getWidth() - bitmap.getWidth() * scale) / 2f,
                            (canvas.getHeight() - bitmap.getHeight() * scale) / 2f);
                    canvas.drawBitmap(bitmap, matrix, paint);
                }
            } finally {
                // In finally, so the locked canvas is always posted back even if drawing throws.
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
