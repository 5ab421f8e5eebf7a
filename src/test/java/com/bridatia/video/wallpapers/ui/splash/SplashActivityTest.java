/*
 * Runs the splash flow against the test server. It waits until the view model reports a true login
 * state, then checks the loaded config and the visible name field. It then checks that an empty
 * name gets an error, and that a typed name clears the error, is saved in storage and leads to a
 * MainActivity Intent.
 */
package com.bridatia.video.wallpapers.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bridatia.video.wallpapers.TestServer;
import com.bridatia.video.wallpapers.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.video.wallpaper.common.util.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static {
        TestServer.SERVER.baseUrl();
    }

    @Test
    public void nameEntryLoadsTheRegionalConfigAndOpensTheMainScreen() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        // Boolean.TRUE.equals treats null (not yet set) and false the same way, so the wait ends
        // only on a true login state.
        TestServer.waitFor(() -> Boolean.TRUE.equals(activity.getViewModel().loginState.getValue()));
        // This is the same value 5 that SplashConfigTest gets for the country code us.
        assertEquals(5, AppConfig.current().getNativeAdCountDetail());
        assertEquals(View.VISIBLE, activity.getBinding().nameInput.getVisibility());

        // Clicked with the field still empty, which must set an error on the input.
        activity.getBinding().proceedButton.performClick();
        assertNotNull(activity.getBinding().nameInput.getError());

        activity.getBinding().nameInput.getEditText().setText("Ann");
        activity.getBinding().proceedButton.performClick();
        assertNull(activity.getBinding().nameInput.getError());
        assertEquals("Ann", activity.getViewModel().storage.getSavedValue());
        // MainActivity is started asynchronously after the name is saved, so this polls without
        // consuming, and the next line takes the Intent.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
