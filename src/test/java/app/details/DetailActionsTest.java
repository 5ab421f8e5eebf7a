/*
 * Covers the detail screen's share, download and set-wallpaper actions on a MainActivity opened
 * through DetailFragmentTest's helpers. Results are observed through started activities, toasts,
 * FirebaseAnalytics.events and the shadow WallpaperManager. Static state that outlives a test is
 * reset before each one: the download count, the dialog instance, the reward flag, pending storage
 * failures and logged events. Tests that must not stop at a permission prompt grant both storage
 * permissions before opening the detail screen. The last test feeds WallpaperDownloadObserver
 * result codes directly to check how each one is routed.
 */
package app.details;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.TestServer;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.ui.main.MainActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import app.dialogs.BottomSheetDialog;
import app.dialogs.SetWallpaperDialog;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class DetailActionsTest {
    private final MainActivity activity = DetailFragmentTest.main();

    @Before
    public void reset() {
        // This count is static, so without the reset one test's downloads would carry into the
        // next.
        ConfigurableFragment.downloadCount = 0;
        SetWallpaperDialog.instance = null;
        MobileAds.setRewardGranted(false);
        // Sets pending storage failures to zero, undoing a larger count a test may have left.
        TestServer.SERVER.failNext("wallstorage/", 0);
        FirebaseAnalytics.events.clear();
    }

    private ConfigurableFragment openWithPermission() {
        shadowOf(activity.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // Position 5 is the first nature preview.
        return DetailFragmentTest.open(activity, 5);
    }

    private Intent shared() {
        // Waits until something has been started, then takes it off the queue. The started intent
        // wraps the share intent in EXTRA_INTENT.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static long logged(String event) {
        // Counts every event with that name, so a repeat shows up as a count above one.
        return FirebaseAnalytics.events.stream().filter(e -> e.name.equals(event)).count();
    }

    private void waitForToast(int text) {
        // Matches on the resolved string, against any toast shown since the last ShadowToast
        // reset.
        TestServer.waitFor(() -> ShadowToast.showedToast(activity.getString(text)));
    }

    @Test
    public void shareDownloadsFirstOrSendsALocalFileAtOnceOncePerSecond() {
        ConfigurableFragment detail = openWithPermission();
        View share = detail.getDataBinding().imageOne;
        share.performClick();
        // The second click falls within the same second and is ignored: one share and one logged
        // event.
        share.performClick();
        assertEquals("image/*", shared().getType());
        assertEquals(1, logged("ShareWallpaper"));

        WallpaperModel wallpaper = detail.getViewModel().adapter.findWallpaperAt(0);
        wallpaper.setFromLocalStorage(true);
        wallpaper.setUrl(wallpaper.getPathCache());
        // The view's tag holds a Long. Taking 1000 off it makes the last click look a second
        // older, so the next click passes the guard.
        share.setTag((Long) share.getTag() - 1000);
        // A local file is shared straight away: the activity is started with no wait, and no
        // second ShareWallpaper event is logged.
        share.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, logged("ShareWallpaper"));
    }

    @Test
    public void downloadAsksForStorageThenSavesWithAToast() {
        ConfigurableFragment detail = DetailFragmentTest.open(activity, 5);
        // No storage permission is held yet, so the download first shows a BottomSheetDialog
        // asking for it.
        detail.getDataBinding().imageThree.performClick();
        TestServer.waitFor(() -> true);
        BottomSheetDialog ask = (BottomSheetDialog) activity.getSupportFragmentManager().findFragmentByTag(BottomSheetDialog.class.getName());
        // Confirming makes the activity request the permissions, which are read back from the
        // shadow.
        ask.getDialog().findViewById(R.id.confirmPositive).performClick();
        var asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        // From here every storage download fails, so the granted path ends in the error toast.
        TestServer.SERVER.failNext("wallstorage/", 100);
        // Grant results of 0 mean PERMISSION_GRANTED for both requested permissions.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        waitForToast(R.string.download_wallpaper_error);

        TestServer.SERVER.failNext("wallstorage/", 0);
        // The permissions are now held, so this click downloads at once and succeeds.
        detail.getDataBinding().imageThree.performClick();
        waitForToast(R.string.download_wallpaper_success);
    }

    @Test
    public void setWallpaperPutsTheImageOnTheChosenScreens() {
        ConfigurableFragment detail = openWithPermission();
        ShadowWallpaperManager screens = shadowOf(WallpaperManager.getInstance(activity));
        // Lock first, then home, on the same activity and wallpaper manager.
        for (int option : new int[]{R.id.dialogConfirmLock, R.id.dialogConfirmHome}) {
            detail.getDataBinding().actionButton.performClick();
            // The dialog's view exists only after the dialog fragment has been created.
            TestServer.waitFor(() -> SetWallpaperDialog.instance != null && SetWallpaperDialog.instance.getView() != null);
            assertTrue(SetWallpaperDialog.instance.getView().findViewById(option).isShown());
            SetWallpaperDialog.instance.getView().findViewById(option).performClick();
            waitForToast(R.string.set_wallpaper_success);
            // Clears toasts so the next pass waits for a new success toast, not this one.
            ShadowToast.reset();
            assertNotNull(screens.getBitmap(WallpaperManager.FLAG_LOCK));
            // In the second pass the lock bitmap may be left over from the first. The system
            // bitmap is still null after the lock choice and appears only with home.
            assertEquals(option == R.id.dialogConfirmHome, screens.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        }
    }

    @Test
    public void noClosesTheSetWallpaperDialogThroughTheCallersCancel() {
        // An array, so the lambda can change the flag.
        boolean[] cancelled = {false};
        // A Kotlin function type called from Java must return Unit.INSTANCE.
        SetWallpaperDialog.Companion.show(activity.getSupportFragmentManager(), null, () -> { cancelled[0] = true; return kotlin.Unit.INSTANCE; }, null);
        TestServer.waitFor(() -> SetWallpaperDialog.instance.getView() != null);
        SetWallpaperDialog.instance.getView().findViewById(R.id.dialogConfirmBtnNo).performClick();
        assertTrue(cancelled[0]);
    }

    @Test
    public void everyFewDownloadsWaitForARewardedAd() {
        ConfigurableFragment detail = openWithPermission();
        // Preset to 3 so the next download is one that needs a rewarded ad.
        ConfigurableFragment.downloadCount = 3;
        detail.getDataBinding().imageThree.performClick();
        TestServer.waitFor(() -> true);
        // Without a reward, no DownloadWallpaper event is logged.
        assertEquals(0, logged("DownloadWallpaper"));

        MobileAds.setRewardGranted(true);
        detail.getDataBinding().imageThree.performClick();
        waitForToast(R.string.download_wallpaper_success);
        // The rewarded download resets the count to 0.
        assertEquals(0, ConfigurableFragment.downloadCount);
    }

    @Test
    public void theDownloadCodesPickShareToastAndCount() {
        ConfigurableFragment detail = openWithPermission();
        WallpaperModel wallpaper = detail.getViewModel().adapter.findWallpaperAt(0);
        // Called directly instead of through a LiveData; the detail fragment is the observer's
        // target.
        WallpaperDownloadObserver<?> saved = new WallpaperDownloadObserver<>(0, detail);
        detail.pendingCode = 101;
        // A code equal to pendingCode, with no wallpaper, sets pendingCode back to 0.
        saved.onChanged(new Pair<>(101, null));
        assertEquals(0, detail.pendingCode);
        saved.onChanged(new Pair<>(100, wallpaper));
        // Code 100 shares as text/plain and does not open the set-wallpaper dialog.
        assertEquals("text/plain", shared().getType());
        assertNull(SetWallpaperDialog.instance);
        saved.onChanged(new Pair<>(-101, wallpaper));
        saved.onChanged(new Pair<>(102, wallpaper));
        // After codes -101 and 102 the set-wallpaper dialog exists. Over codes 100, -101 and 102
        // together, one toast was shown and downloadCount rose from 0 to 2.
        assertNotNull(SetWallpaperDialog.instance);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(2, ConfigurableFragment.downloadCount);
    }
}
