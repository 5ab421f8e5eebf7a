/*
 * Opens ListWallpaperFragment for each CategoryType on top of a real MainActivity. It checks the
 * titles, the item ids and their order, paging and rollback on error, the scroll-to-top button,
 * the delete flows and navigation to the detail screen. open builds the fragment through its
 * companion factory, adds it to the back stack and waits for a view and a non-empty adapter. It
 * then caches viewModel and binding, so every other helper needs open to have run first. Database
 * rows are seeded by store before opening and read by stored afterwards, with blocking Rx calls on
 * io threads.
 */
package app.wallpaper.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.TestServer;
import com.bridatia.video.wallpapers.data.api.ResponseModel;
import com.bridatia.video.wallpapers.data.model.CategoryModel;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;
import com.bridatia.video.wallpapers.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.data.local.db.dao.WallpaperDao;
import app.databinding.FragmentListWallpaperBinding;
import app.live.wallpaper.core.data.storage.WallpaperStorage;
import app.wallpaper.dialog.ConfirmDialog;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ListWallpaperFragmentTest {
    static {
        TestServer.SERVER.baseUrl();
    }

    /**
     * Field initialisers run for each test instance, so every test gets a fresh activity and
     * fragment manager.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final FragmentManager fragments = activity.getSupportFragmentManager();
    private final WallpaperDao dao = App.getInstance().component.getAppDatabase().wallpaperDao();
    private ListWallpaperFragment list;
    private ListWallpaperViewModel viewModel;
    private FragmentListWallpaperBinding binding;

    private void open(CategoryType type, CategoryModel category) {
        list = ListWallpaperFragment.Companion.newInstance$default(ListWallpaperFragment.Companion, type, category, 0);
        fragments.beginTransaction().add(android.R.id.content, list).addToBackStack(null).commit();
        // The wait requires a non-empty adapter, so open cannot be used for a list that stays
        // empty.
        TestServer.waitFor(() -> list.getView() != null && !list.getViewModel().adapter.isEmpty());
        viewModel = list.getViewModel();
        binding = list.getDataBinding();
    }

    private String title() {
        return binding.titleTv.getText().toString();
    }

    private void scrollDown() {
        // A 10000-pixel scroll reaches the end of the list and triggers the next page; waiting on
        // loading lets that request finish, whether it succeeds or fails.
        binding.recyclerView.scrollBy(0, 10000);
        TestServer.waitFor(() -> !viewModel.adapter.loading);
    }

    private View card(int position) {
        // Rows are laid out on the main looper, so the test waits until the holder exists before
        // using its view.
        TestServer.waitFor(() -> binding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String ids() {
        List<String> ids = new ArrayList<>();
        for (WallpaperModel wallpaper : viewModel.adapter.items) {
            ids.add(wallpaper.getId());
        }
        // Joining the ids with spaces lets a single string assertion check both the content and
        // the order.
        return String.join(" ", ids);
    }

    private void store(String id, boolean favorite, boolean downloaded) {
        WallpaperModel wallpaper = new WallpaperModel();
        wallpaper.setId(id);
        wallpaper.setFavorite(favorite);
        wallpaper.setHasDownloaded(downloaded);
        // Ids that start with "local" are marked as coming from local storage, which the favorites
        // test relies on.
        wallpaper.setFromLocalStorage(id.startsWith("local"));
        dao.insert(wallpaper).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private WallpaperModel stored(String id) {
        return Single.fromCallable(() -> dao.getById(id)).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void aCategoryPagesFromTheServerRollsBackOnErrorAndScrollsBackUp() {
        open(CategoryType.CATEGORY, new CategoryModel("nature", "Nature"));
        assertEquals("Nature", title());
        // The first page gives six items, and the view model then points at page 2.
        assertEquals(6, viewModel.adapter.getItemCount());
        assertEquals(2, viewModel.page);
        // The next page is asked only when the last card shows.
        viewModel.adapter.checkLoadMore(4);
        // Position 4 is not the last of six cards (that is position 5), so no request starts.
        assertFalse(viewModel.adapter.loading);

        // With the next wallpapers request failing, the scroll leaves six items and page 2, so the
        // failed page is rolled back.
        TestServer.SERVER.failNext("api/wallpapers", 1);
        scrollDown();
        assertEquals(6, viewModel.adapter.getItemCount());
        assertEquals(2, viewModel.page);
        // The last card shown again asks for the same page.
        viewModel.adapter.checkLoadMore(5);
        TestServer.waitFor(() -> !viewModel.adapter.loading);
        // The retry appends items 7 and 8, and the page then advances to 3.
        assertEquals("nature-1 nature-2 nature-3 nature-4 nature-5 nature-6 nature-7 nature-8", ids());
        assertEquals(3, viewModel.page);

        // Scrolling up off the local list shows the scroll-to-top button; a tap scrolls up.
        assertFalse(binding.scrollTopButton.isShown());
        binding.recyclerView.scrollBy(0, -10);
        assertTrue(binding.scrollTopButton.isShown());
        binding.scrollTopButton.performClick();
        // Advancing the looper clock three seconds lets the scroll to the top finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, binding.recyclerView.computeVerticalScrollOffset());
    }

    @Test
    public void theVideoCategoryFallsBackToTheBundledVideosWhenEmpty() {
        // The video category's title comes from the live_wallpaper string, not from the category
        // name.
        open(CategoryType.CATEGORY, new CategoryModel(CategoryModel.VIDEO_CATEGORY_ID, "Video"));
        assertEquals(activity.getString(R.string.live_wallpaper), title());
        assertEquals("video-1 video-2 video-3 video-4 video-5 video-6", ids());
        // An empty first page: the bundled videos instead.
        viewModel.adapter.setData(new ArrayList<WallpaperModel>());
        // The consumer is fed an empty response on the emptied adapter, which brings in the
        // bundled list. Its ids use underscores, which tells them apart from the server's video-N
        // ids.
        new WallpaperResponseConsumer2<>(viewModel, true).accept(new ResponseModel<>(new ArrayList<WallpaperModel>()));
        assertEquals("video_1 video_2 video_3 video_4 video_5 video_6", ids());
        // Bundled items still point at the content server under wallstorage, so their URL follows
        // the base URL.
        assertEquals(TestServer.SERVER.baseUrl() + "wallstorage/live.mp4", viewModel.adapter.items.get(0).getUrl());
    }

    @Test
    public void favoritesComeFromRoomAndRemovingOneClearsItsFavoriteFlag() {
        store("nature-1", true, true);
        store("nature-2", true, false);
        // cars-1 is downloaded but not a favorite, so it stays out of this list.
        store("cars-1", false, true);
        // Without the storage permission a favorite from local storage is left out.
        store("local-1", true, false);
        open(CategoryType.FAVORITE, null);
        assertEquals("Favorites", title());
        assertEquals("nature-1 nature-2", ids());

        // The delete action on a favorite clears only the favorite flag; the row stays, still
        // marked as downloaded.
        new DeleteWallpaperAction(new DownloadDeleteConfirm(list), viewModel.adapter.items.get(0)).invoke();
        TestServer.waitFor(() -> ids().equals("nature-2"));
        assertFalse(stored("nature-1").isFavorite());
        assertTrue(stored("nature-1").getHasDownloaded());
    }

    @Test
    public void aDownloadIsDeletedOnlyAfterTheConfirmDialog() {
        store("nature-1", true, true);
        store("cars-1", false, true);
        open(CategoryType.DOWNLOAD, null);
        assertEquals("Downloads", title());
        assertEquals("nature-1 cars-1", ids());

        // A long click only asks for confirmation, so the row must stay downloaded until the
        // positive button is pressed.
        card(0).performLongClick();
        TestServer.waitFor(() -> fragments.findFragmentByTag(ConfirmDialog.class.getName()) != null);
        assertTrue(stored("nature-1").getHasDownloaded());
        ((DialogFragment) fragments.findFragmentByTag(ConfirmDialog.class.getName())).requireDialog().findViewById(R.id.confirmPositive).performClick();
        TestServer.waitFor(() -> ids().equals("cars-1"));
        // Confirming clears only the download flag and keeps the favorite flag.
        assertFalse(stored("nature-1").getHasDownloaded());
        assertTrue(stored("nature-1").isFavorite());
    }

    @Test
    public void theLocalListShowsTheWallpaperFilesOnTheDeviceAndBackLeavesIt() throws Exception {
        File file = new File(WallpaperStorage.instance.directory(activity), "saved.jpg");
        // A one-byte file is enough for the list to show it, with its absolute path as the item
        // URL.
        Files.write(file.toPath(), new byte[]{1});
        open(CategoryType.LOCAL, null);
        assertEquals("Local images", title());
        assertEquals(file.getAbsolutePath(), viewModel.adapter.items.get(0).getUrl());
        // The local list keeps the scroll-to-top button hidden even when it is asked to show it.
        ListWallpaperFragment.updateScrollTop(list, true);
        assertFalse(binding.scrollTopButton.isShown());

        binding.backButton.performClick();
        // Back takes the fragment off the back stack, and isAdded turning false confirms that it
        // has left.
        TestServer.waitFor(() -> !list.isAdded());
    }

    @Test
    public void theCoupleListPairsEachWallpaperWithItsInvertedVariantAndAnItemOpensTheDetail() {
        open(CategoryType.COUPLE, null);
        assertEquals("Couple wallpapers", title());
        // Each wallpaper is followed by its _invert variant, so a first page of six wallpapers
        // yields twelve items.
        assertEquals(12, viewModel.adapter.getItemCount());
        assertTrue(ids().startsWith("love-1 love-1_invert love-2 love-2_invert"));
        scrollDown();
        assertTrue(ids().endsWith("love-6_invert love-7 love-7_invert love-8 love-8_invert"));

        binding.recyclerView.scrollToPosition(0);
        card(1).performClick();
        // The detail fragment's tag joins the list's class name and the detail class name with an
        // underscore.
        String tag = ListWallpaperFragment.class.getName() + "_" + app.details.ConfigurableFragment.class.getName();
        TestServer.waitFor(() -> fragments.findFragmentByTag(tag) != null);
        // The tapped position 1, the inverted love-1, is passed as POSITION, and the whole list,
        // including the later page, is passed as WALLPAPERS.
        assertEquals(1, fragments.findFragmentByTag(tag).requireArguments().getInt("POSITION"));
        assertTrue(fragments.findFragmentByTag(tag).requireArguments().getString("WALLPAPERS").contains("love-8_invert"));
    }
}
