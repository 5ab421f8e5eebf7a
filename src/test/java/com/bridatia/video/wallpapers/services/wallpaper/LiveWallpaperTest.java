package com.bridatia.video.wallpapers.services.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.view.SurfaceHolder;

import com.bridatia.video.wallpapers.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    @Test
    public void drawsTheWallpaperChosenInTheSharedStore() {
        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        assertSame(App.getInstance().configRepository, service.configRepository);
        service.configRepository.put(LiveWallpaper.KEY_WALLPAPER_PATH, "stubs/contentserver/files/nature.png");
        Bitmap screen = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(screen) : null);
        ((LiveWallpaper.WallpaperEngine) service.onCreateEngine()).draw(holder);
        assertTrue(shadowOf(screen).getDescription().contains("Bitmap for file:stubs/contentserver/files/nature.png"));
    }
}
