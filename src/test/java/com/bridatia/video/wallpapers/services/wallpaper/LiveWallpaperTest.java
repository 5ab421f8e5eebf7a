/*
 * Runs the LiveWallpaper service under Robolectric and checks what its engine does with the path
 * stored under KEY_WALLPAPER_PATH in the shared CacheStore. The image test builds a SurfaceHolder
 * as a dynamic proxy, draws through the engine, then reads the result from the bitmap's shadow
 * description. The video test makes the engine create a player by registering media info with
 * ShadowMediaPlayer. It then toggles visibility to check that the player starts and pauses.
 */
package com.bridatia.video.wallpapers.services.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.bridatia.video.wallpapers.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    @Test
    public void drawsTheWallpaperChosenInTheSharedStore() {
        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        // The service uses the app's store instance, so a put on it is exactly what the engine
        // reads.
        assertSame(App.getInstance().configRepository, service.configRepository);
        service.configRepository.put(LiveWallpaper.KEY_WALLPAPER_PATH, "stubs/contentserver/files/nature.png");
        Bitmap screen = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        // lockCanvas returns a Canvas over the test bitmap, and every other SurfaceHolder method,
        // including unlockCanvasAndPost, just returns null.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(screen) : null);
        ((LiveWallpaper.WallpaperEngine) service.onCreateEngine()).draw(holder);
        // Robolectric's shadow bitmaps record what was drawn into them as text, so the check looks
        // for the loaded file's name.
        assertTrue(shadowOf(screen).getDescription().contains("Bitmap for file:stubs/contentserver/files/nature.png"));
    }

    @Test
    public void playsTheChosenVideoLoopingPausesWhenHiddenAndTriesAFailedFileAgain() {
        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        String video = "stubs/contentserver/files/live.mp4";
        service.configRepository.put(LiveWallpaper.KEY_WALLPAPER_PATH, video);
        LiveWallpaper.WallpaperEngine engine = (LiveWallpaper.WallpaperEngine) service.onCreateEngine();
        engine.onVisibilityChanged(true);
        // No media info is registered yet, so the file cannot be played and the engine keeps no
        // player.
        assertNull(engine.player);

        // MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Becoming visible again retries the file, and idling lets its preparation finish so
        // playback starts.
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(video), shadowOf(engine.player).getDataSource());
        assertTrue(engine.player.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(engine.player).getState());
        engine.onVisibilityChanged(false);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(engine.player).getState());
    }
}
