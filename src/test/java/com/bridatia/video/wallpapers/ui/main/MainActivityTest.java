/*
 * Builds MainActivity with notifications enabled and checks its tab fragments, tab switching with
 * back navigation, and the periodic background work it schedules. Every fragment in the activity's
 * fragment manager is collected by class. The home fragment is found by its tab index. Each unique
 * work name is polled until WorkManager reports an entry.
 */
package com.bridatia.video.wallpapers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.TestServer;
import com.bridatia.video.wallpapers.ui.custom.CustomBehavior;
import com.bridatia.video.wallpapers.ui.main.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.category.CollectionFragment;
import app.search.SearchFragment;
import app.ui.suggestion.SuggestionFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static {
        TestServer.SERVER.baseUrl();
    }

    @Test
    public void showsTheFourTabsAndSchedulesTheNotificationData() throws Exception {
        // Set before the activity is built, so the activity already sees notifications enabled
        // during setup.
        App.getInstance().configRepository.setNotificationEnabled(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            shown.add(fragment.getClass());
        }
        // containsAll ignores order and any extra fragments, so only the presence of the four tab
        // classes is checked.
        assertTrue(shown.containsAll(List.of(MainFragment.class, SearchFragment.class, CollectionFragment.class, SuggestionFragment.class)));
        // Indexing the fragment list by TAB_HOME relies on the fragments having been added in tab
        // order.
        MainFragment home = (MainFragment) activity.getSupportFragmentManager().getFragments().get(MainActivity.TAB_HOME);
        assertTrue(((CoordinatorLayout.LayoutParams) home.getDataBinding().appBarLayout.getLayoutParams()).getBehavior() instanceof CustomBehavior);

        activity.binding.collectionButton.performClick();
        assertEquals(MainActivity.TAB_COLLECTION, activity.binding.viewPager.getCurrentItem());
        // Back from the collection tab moves the pager to the home tab.
        activity.onBackPressed();
        assertEquals(MainActivity.TAB_HOME, activity.binding.viewPager.getCurrentItem());

        for (String name : List.of("DownloadNotificationDataWorker", "ClearDataWorker", "LoggerWorker", "LastTimeChangedWallpaperWorker")) {
            // Enqueueing happens asynchronously, so each name is polled until it has an entry.
            // That first entry must then be unfinished, meaning not succeeded, failed or
            // cancelled.
            TestServer.waitFor(() -> !work(name).isEmpty());
            assertFalse(work(name).get(0).getState().isFinished());
        }
    }

    /**
     * Blocks on WorkManager's future and rethrows any checked exception as an AssertionError, so
     * the lambda passed to waitFor needs no try block.
     */
    private static List<WorkInfo> work(String name) {
        try {
            return WorkManager.getInstance(App.getContext()).getWorkInfosForUniqueWork(name).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
