/*
 * Exercises the settings screen reached through the profile button. The tests cover each entry's
 * navigation, the local-images permission flow, the notification switch with its WorkManager jobs,
 * the wallpaper reset and the more-apps list. openSettings builds a fresh MainActivity before each
 * test and keeps the fragment and its binding. top idles the main looper and then looks a fragment
 * up by its class name used as tag. confirm presses the positive button of the BottomSheetDialog
 * on screen, so it must follow a tap that opens one.
 */
package app.ui.suggestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.TestServer;
import com.bridatia.video.wallpapers.data.model.MoreAppModel;
import com.bridatia.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;
import com.bridatia.video.wallpapers.ui.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Objects;

import app.data.local.cache.CacheStore;
import app.dialogs.BottomSheetDialog;
import app.nucleus.NucleusFragment;
import app.request.RequestFragment;
import app.ui.binding.SettingsBindingBase;
import app.wallpaper.list.CategoryType;
import app.wallpaper.list.ListWallpaperFragment;

@RunWith(RobolectricTestRunner.class)
public class SuggestionFragmentTest {
    static {
        TestServer.SERVER.baseUrl();
    }

    /**
     * This is the app-wide CacheStore, the same instance the fragment reads and writes, so values
     * put here show in the switches.
     */
    private final CacheStore store = App.getInstance().configRepository;
    private MainActivity activity;
    private SuggestionFragment fragment;
    private SettingsBindingBase settings;

    @Before
    public void openSettings() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.userProfileButton.performClick();
        // Index 3 assumes the settings fragment is the fourth fragment the manager holds after the
        // click.
        fragment = (SuggestionFragment) activity.getSupportFragmentManager().getFragments().get(3);
        settings = (SettingsBindingBase) fragment.getDataBinding();
    }

    private <F extends Fragment> F top(Class<F> type) {
        shadowOf(Looper.getMainLooper()).idle();
        // requireNonNull makes a missing screen fail the test, and cast fails if the tag belongs
        // to a fragment of another type.
        return type.cast(Objects.requireNonNull(activity.getSupportFragmentManager().findFragmentByTag(type.getName())));
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirm() {
        // confirmPositive is looked up inside the BottomSheetDialog fragment's dialog, so confirm
        // works only while that sheet is shown.
        click(top(BottomSheetDialog.class).requireDialog().findViewById(R.id.confirmPositive));
    }

    @Test
    public void theEntriesOpenTheirScreensAndTheMailChooser() {
        click(settings.favoriteButton);
        assertEquals(CategoryType.FAVORITE, top(ListWallpaperFragment.class).screenType);
        click(settings.downloadButton);
        assertEquals(CategoryType.DOWNLOAD, top(ListWallpaperFragment.class).screenType);
        click(settings.requestWallpaperBlock);
        top(RequestFragment.class);
        click(settings.privacyPolicyBlock);
        top(NucleusFragment.class);

        click(settings.contactBlock);
        // The contact entry starts a chooser, and the mail intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.contact_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("SendEmail", lastEvent().name);
    }

    @Test
    public void localImagesAskForThePermissionThenOpenTheLocalList() {
        click(settings.localImageBlock);
        confirm();
        // The confirm sheet leads to a permission request; since no system dialog runs, the test
        // grants it and delivers the result by hand.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).grantPermissions(request.requestedPermissions);
        // new int[2] holds two zeros, which equal PackageManager.PERMISSION_GRANTED; this assumes
        // two permissions were requested.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[2]);
        assertEquals(CategoryType.LOCAL, top(ListWallpaperFragment.class).screenType);

        // The permission is now granted, so a second tap goes straight to the local list without
        // the confirm sheet.
        activity.getSupportFragmentManager().popBackStackImmediate();
        click(settings.localImageBlock);
        assertEquals(CategoryType.LOCAL, top(ListWallpaperFragment.class).screenType);
    }

    @Test
    public void theSwitchIsStoredAndReschedulesAndResetClearsTheWallpaper() {
        // Type 2 and auto-change are set first so that the reset below visibly returns them to 0
        // and false.
        store.setWallpaperType(2);
        store.setAutoChangeEnabled(true);
        assertTrue(settings.notificationSwitch.isChecked());
        // Scheduling happens asynchronously, so each unique work is polled until it has an
        // unfinished entry.
        TestServer.waitFor(() -> work("NotificationWeekendWorker").stream().anyMatch(w -> !w.getState().isFinished()));
        TestServer.waitFor(() -> work("DownloadNotificationDataWorker").stream().anyMatch(w -> !w.getState().isFinished()));
        // Unchecking stores the setting and cancels both jobs; checking again schedules the
        // weekend job once more.
        settings.notificationSwitch.setChecked(false);
        assertFalse(store.isNotificationEnabled());
        TestServer.waitFor(() -> work("NotificationWeekendWorker").stream().allMatch(w -> w.getState() == WorkInfo.State.CANCELLED));
        TestServer.waitFor(() -> work("DownloadNotificationDataWorker").stream().allMatch(w -> w.getState() == WorkInfo.State.CANCELLED));
        settings.notificationSwitch.setChecked(true);
        assertTrue(store.isNotificationEnabled());
        TestServer.waitFor(() -> work("NotificationWeekendWorker").stream().anyMatch(w -> !w.getState().isFinished()));

        click(settings.resetBlock);
        confirm();
        assertEquals(0, store.getWallpaperType());
        assertFalse(store.isAutoChangeEnabled());
        assertEquals(activity.getString(R.string.reset_wallpaper_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsShowARunOfColumnCountServerAppsAndATapOpensTheLink() {
        AppSuggestionViewModel viewModel = fragment.getViewModel();
        TestServer.waitFor(() -> !viewModel.adapter.data.isEmpty());
        List<MoreAppModel> apps = viewModel.adapter.data;
        // The server answers with a run of apps exactly columnCount long.
        assertEquals(viewModel.columnCount, apps.size());
        for (int i = 1; i < apps.size(); i++) {
            // The id numbers cycle through 1 to 5, so each follows the previous one modulo 5. For
            // example, 5 is followed by 1, because 5 % 5 + 1 = 1.
            assertEquals(number(apps.get(i - 1)) % 5 + 1, number(apps.get(i)));
        }

        TestServer.waitFor(() -> settings.appsRecyclerView.findViewHolderForAdapterPosition(1) != null);
        click(settings.appsRecyclerView.findViewHolderForAdapterPosition(1).itemView);
        // The link is opened through the application context, so the started intent is read from
        // the App's shadow rather than the activity's.
        assertEquals(apps.get(1).getUrl(), shadowOf(App.getInstance()).getNextStartedActivity().getDataString());
        FirebaseAnalytics.Event event = lastEvent();
        assertEquals("GPlayMore", event.name);
        assertEquals(apps.get(1).getId(), event.params.getString("item_id"));
    }

    private static int number(MoreAppModel app) {
        // substring(4) drops the first four characters of the id and parses the rest; a shorter id
        // or a non-numeric tail throws.
        return Integer.parseInt(app.getId().substring(4));
    }

    private static FirebaseAnalytics.Event lastEvent() {
        // This returns the most recently recorded analytics event and throws if none was recorded.
        return FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
    }

    private static List<WorkInfo> work(String name) {
        try {
            // get blocks on the future. Wrapping its checked exceptions in AssertionError lets a
            // failed lookup escape waitFor, which catches only RuntimeException, instead of being
            // retried.
            return WorkManager.getInstance(App.getContext()).getWorkInfosForUniqueWork(name).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
