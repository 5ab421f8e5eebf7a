/*
 * Opens the detail screen the way a user does, by tapping a preview in the categories tab, and
 * checks its pager. The checks cover wallpaper pages with native-ad slots between them,
 * lock-screen previews that depend on the device maker, video playback with its sound toggle, the
 * one-time fallback to bundled videos, and the intro dialog. main() and open() are public and
 * static, so DetailActionsTest reuses them. Every wait goes through TestServer.waitFor with a
 * condition on the view model or the views, because loading is asynchronous.
 */
package app.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.TestServer;
import com.bridatia.video.wallpapers.data.model.ConfigModel;
import com.bridatia.video.wallpapers.ui.details.DetailViewModel;
import com.bridatia.video.wallpapers.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.category.CollectionFragment;
import app.live.wallpaper.core.data.util.Manufacturer;
import app.live.wallpaper.core.ui.dialog.IntroDialog;
import app.ui.binding.ToolbarLayoutBindingBase;
import app.util.ScreenInfo;
import app.video.wallpaper.common.util.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest {
    static {
        // Runs at class load, so it also happens the first time DetailActionsTest calls main() or
        // open().
        TestServer.SERVER.baseUrl();
    }

    public static MainActivity main() {
        // A fully set-up activity: created, started and resumed.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a preview of the categories tab: 1-3 live wallpapers, 5-7 nature. */
    public static ConfigurableFragment open(MainActivity activity, int position) {
        activity.binding.collectionButton.performClick();
        CollectionFragment collection = (CollectionFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + activity.binding.viewPager.getId() + ":2");
        RecyclerView list = ((ToolbarLayoutBindingBase) collection.getDataBinding()).recyclerView;
        TestServer.waitFor(() -> {
            // Lays the list out again on each check, at 1080 x 2400, so the RecyclerView binds
            // holders for the rows within that height.
            list.layout(0, 0, 1080, 2400);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestServer.waitFor(() -> true);
        // The detail fragment is added under this tag when a category preview is tapped.
        ConfigurableFragment detail = (ConfigurableFragment) activity.getSupportFragmentManager().findFragmentByTag("DetailFragment_CATEGORY");
        // Waits for the loading that starts on opening to end.
        TestServer.waitFor(() -> !detail.getViewModel().loadingMore);
        return detail;
    }

    private static void show(ConfigurableFragment detail, int position) {
        // false jumps without a smooth scroll. Changing page can start another load, hence the
        // wait.
        detail.getDataBinding().pager.setCurrentItem(position, false);
        TestServer.waitFor(() -> !detail.getViewModel().loadingMore);
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void pagesShowTheWallpapersWithNativeAdSlotsThatPositionsSkip() {
        // Native ads with an ad slot on every fourth page. The config is read when the detail
        // screen opens: it is reset right after, and the slots remain.
        AppConfig.setConfig(ConfigModel.Companion.newInstance("{\"commonInfo\":{\"supportNative\":true,\"nativeAdCountDetail\":4}}"));
        // Position 6 is Nature's second preview, so the pager opens on page 1.
        ConfigurableFragment detail = open(main(), 6);
        AppConfig.setConfig(ConfigModel.Companion.newInstance("{\"commonInfo\":{}}"));
        assertEquals(1, detail.getDataBinding().pager.getCurrentItem());
        assertEquals("Nature 2", text(detail.getDataBinding().captionText));
        show(detail, 3);
        // Page 3 is the first ad slot. Its caption reads sponsored and frameLayout is hidden, and
        // since no ad was loaded its holder's nativeAd stays null.
        assertEquals(detail.getString(R.string.sponsored), text(detail.getDataBinding().captionText));
        assertEquals(View.GONE, detail.getDataBinding().frameLayout.getVisibility());
        WallpaperPagerAdapter adapter = detail.getViewModel().adapter;
        assertNull(((NativeAdViewHolder) adapter.holders.get(3)).nativeAd);

        // The server's first page brought nature 4-6: six wallpapers, an ad after every three.
        assertEquals(8, adapter.getCount());
        // Pages 0-2 and 4-6 are Nature 1-6; pages 3 and 7 are ads, view type 2.
        assertEquals(2, adapter.getItemViewType(7));
        // Ad pages have no wallpaper, so find returns null.
        assertNull(adapter.findWallpaperAt(3));
        assertEquals("Nature 4", adapter.findWallpaperAt(4).getName());
        assertEquals("Nature 4", adapter.getWallpaperAt(4).getName());
        // Wallpaper index 3, Nature 4, maps past the ad on page 3 to page 4.
        assertEquals(4, adapter.toItemPosition(3));
        // Page 8 is past the last one, since the count is 8, so the result is null rather than an
        // exception.
        assertNull(adapter.findWallpaperAt(8));
    }

    @Test
    public void previewsFollowTheManufacturerShowTheClockAndToggle() {
        // The manufacturer is static. It is saved and put back right after opening so other tests
        // see the real one.
        Manufacturer device = ScreenInfo.manufacturer;
        ScreenInfo.manufacturer = Manufacturer.SAMSUNG;
        ConfigurableFragment detail = open(main(), 5);
        ScreenInfo.manufacturer = device;
        LockScreenPreviewHolder page = detail.getViewModel().adapter.getDetailHolder(0);
        // The preview's tag names the binding class used, which is the alternative layout for
        // SAMSUNG.
        assertEquals("app.ui.binding.PreviewAltBinding", page.previewView.getTag());
        assertFalse(text(page.previewView.findViewById(R.id.previewHour)).isEmpty());

        // imageFour switches to a layout with no hour field but with a date.
        detail.getDataBinding().imageFour.performClick();
        assertNull(page.previewView.findViewById(R.id.previewHour));
        assertFalse(text(page.previewView.findViewById(R.id.previewDate)).isEmpty());
        // Tapping the page hides the preview; a second tap shows it again.
        page.itemView.performClick();
        assertEquals(View.GONE, page.previewView.getVisibility());
        page.itemView.performClick();
        assertEquals(View.VISIBLE, page.previewView.getVisibility());
    }

    @Test
    public void aVideoPlaysWithItsSoundIcon() {
        // Position 2 is the second live-wallpaper preview, a video, at page 1.
        WallpaperPagerAdapter adapter = open(main(), 2).getViewModel().adapter;
        // The player starts on the remote URL and moves to the wallpaper's cached path.
        TestServer.waitFor(() -> !adapter.getVideoPlayer().getUrl().startsWith("http"));
        assertEquals(adapter.findWallpaperAt(1).getPathCache(), adapter.getVideoPlayer().getUrl());
        View sound = adapter.getDetailHolder(1).binding.ivIconSound;
        assertEquals(View.VISIBLE, sound.getVisibility());
        sound.performClick();
        // The sound icon mutes the player: volume 0.
        assertEquals(0f, adapter.getVideoPlayer().volume, 0f);
    }

    @Test
    public void anEmptyServerPageFallsBackOnceToTheBundledVideos() {
        // Opens at Nature's first preview, page 0.
        ConfigurableFragment detail = open(main(), 5);
        DetailViewModel viewModel = detail.getViewModel();
        // Reaching the end pages asks for more. An empty server page makes the view model load the
        // bundled videos instead.
        show(detail, 5);
        show(detail, 7);
        assertTrue(viewModel.fallbackLoaded);
        assertTrue(viewModel.adapter.findWallpaperAt(8).isVideo());
        // Bundled entries resolve against the test server's storage path.
        assertEquals(TestServer.SERVER.baseUrl() + "wallstorage/video.png", viewModel.adapter.findWallpaperAt(8).toUrl());
        show(detail, viewModel.adapter.getCount() - 1);
        // At the last page, paging reports no more pages, so the fallback does not repeat.
        assertFalse(viewModel.paging.hasMore);
    }

    @Test
    public void theIntroShowsOnce() {
        MainActivity activity = main();
        ConfigurableFragment detail = open(activity, 5);
        // The intro is a child dialog of the detail fragment, shown on the first open.
        IntroDialog intro = (IntroDialog) detail.getChildFragmentManager().findFragmentByTag(IntroDialog.class.getName());
        intro.getDialog().findViewById(R.id.introButton).performClick();
        // Back leaves the detail screen so open() can tap a preview again.
        activity.onBackPressed();
        detail = open(activity, 6);
        // Once dismissed, the intro is not shown on the next detail screen of the same activity.
        assertNull(detail.getChildFragmentManager().findFragmentByTag(IntroDialog.class.getName()));
    }
}
