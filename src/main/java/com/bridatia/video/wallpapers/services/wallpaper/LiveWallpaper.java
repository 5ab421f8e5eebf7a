package com.bridatia.video.wallpapers.services.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.view.SurfaceHolder;

import app.data.local.cache.CacheStore;
import app.wallpaper.service.InjectableWallpaperService;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The app's live wallpaper: draws the wallpaper chosen in the app, the file stored under
 * KEY_WALLPAPER_PATH (an image, or a video whose first frame is drawn), scaled to fill the screen.
 */
public class LiveWallpaper extends InjectableWallpaperService {
    public static final String KEY_WALLPAPER_PATH = "live_wallpaper_path";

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

    public static Bitmap loadBitmap(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        String lower = path.toLowerCase();
        if (lower.endsWith(".mp4") || lower.endsWith(".webm") || lower.endsWith(".3gp") || lower.endsWith(".mkv")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                return retriever.getFrameAtTime(0);
            } catch (RuntimeException e) {
                return null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return BitmapFactory.decodeFile(path);
    }

    public class WallpaperEngine extends Engine {
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private String drawnPath;
        private Bitmap bitmap;

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                draw(getSurfaceHolder());
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            draw(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
                drawnPath = null;
            }
        }

        /** Draws the chosen wallpaper, loading it again only when another file was chosen. */
        public void draw(SurfaceHolder holder) {
            String path = getWallpaperPath();
            if (path == null ? drawnPath != null : !path.equals(drawnPath)) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                bitmap = loadBitmap(path);
                drawnPath = path;
            }
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            try {
                canvas.drawColor(Color.BLACK);
                if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                    float scale = Math.max(canvas.getWidth() / (float) bitmap.getWidth(),
                            canvas.getHeight() / (float) bitmap.getHeight());
                    Matrix matrix = new Matrix();
                    matrix.setScale(scale, scale);
                    matrix.postTranslate((canvas.getWidth() - bitmap.getWidth() * scale) / 2f,
                            (canvas.getHeight() - bitmap.getHeight() * scale) / 2f);
                    canvas.drawBitmap(bitmap, matrix, paint);
                }
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
