/*
 * Walks the app from the splash screen to the main screen under Robolectric with native graphics,
 * and captures each screen as a PNG. The static block calls TestServer.SERVER.baseUrl() so the
 * server is referenced before any activity is built. Each step that depends on asynchronous work
 * first polls with TestServer.waitFor. The main activity is built from the exact Intent the splash
 * screen started.
 */
package com.bridatia.video.wallpapers.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bridatia.video.wallpapers.TestServer;
import com.bridatia.video.wallpapers.ui.main.MainActivity;
import com.bridatia.video.wallpapers.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): starts the content server stand-in, launches the app at its
 * splash screen, enters a name, reaches the main screen and saves each screen to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    static {
        TestServer.SERVER.baseUrl();
    }

    @Test
    public void start() throws IOException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Any published login state counts, true or false, so the first capture shows the splash
        // screen after loading has settled.
        TestServer.waitFor(() -> splash.getViewModel().loginState.getValue() != null);
        save(splash, "1-splash.png");
        splash.getBinding().nameInput.getEditText().setText("Ann");
        splash.getBinding().proceedButton.performClick();
        save(splash, "2-greeting.png");
        // The proceed click starts MainActivity asynchronously, so peek polls without consuming
        // the Intent, and the next line takes it.
        TestServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> true);
        save(main, "3-main.png");
    }

    private static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Fixed 1080x1920 EXACTLY specs make every capture the same size regardless of
        // Robolectric's display, and the bitmap below matches that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name);
        // mkdirs creates target/screens on first use and its result is ignored; if the folder
        // still can't be made, FileOutputStream throws instead.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
