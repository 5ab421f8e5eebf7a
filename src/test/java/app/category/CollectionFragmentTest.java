/*
 * Exercises CollectionFragment against TestServer. Each test opens the collections tab of a fresh
 * MainActivity, then compares the pager's shown categories with the view model's queue of
 * categories still waiting, both flattened by shown(). The first page holds an optional
 * live-wallpaper entry plus four categories. Scrolling to the end takes further categories from
 * the queue, and a taken category whose previews fail or are empty is dropped rather than shown.
 * TestServer.SERVER.failNext makes chosen request paths fail a set number of times, which steers
 * the tests into the fallback and dropping branches.
 */
package app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.TestServer;
import com.bridatia.video.wallpapers.data.api.ResponseModel;
import com.bridatia.video.wallpapers.data.model.CategoryModel;
import com.bridatia.video.wallpapers.ui.collection.CollectionViewModel;
import com.bridatia.video.wallpapers.ui.custom.CustomBehavior;
import com.bridatia.video.wallpapers.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectionFragmentTest {
    static {
        // Runs once at class load, before any test builds MainActivity; the returned URL is not
        // used.
        TestServer.SERVER.baseUrl();
    }

    /**
     * These fields are null until openCollections sets them, which is why every test calls it
     * first.
     */
    private MainActivity activity;
    private CollectionViewModel viewModel;
    private RecyclerView list;

    private void openCollections() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.collectionButton.performClick();
        // Picks the fragment by its index in the manager's list, so this relies on that index
        // matching MainActivity.TAB_COLLECTION.
        CollectionFragment fragment = (CollectionFragment) activity.getSupportFragmentManager().getFragments().get(MainActivity.TAB_COLLECTION);
        viewModel = fragment.getViewModel();
        list = fragment.getDataBinding().recyclerView;
        // The first page loads asynchronously; until pager.items has entries, shown() would list
        // nothing before the separator.
        TestServer.waitFor(() -> !viewModel.pager.items.isEmpty());
    }

    /** Scrolls to the last category and waits for the categories it asks for. */
    private void loadMore() {
        // Size of the queue before the scroll. The wait ends only after a batch has been taken
        // from the queue and the pager is idle again.
        int kept = viewModel.categories.size();
        // Scrolling to the last adapter item is what triggers the next batch.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestServer.waitFor(() -> viewModel.categories.size() < kept && !viewModel.pager.loading);
    }

    /** The shown categories with their preview counts, then "|" and the kept-back ones. */
    private String shown() {
        List<String> names = new ArrayList<>();
        for (CategoryModel category : viewModel.pager.items) {
            // For example, "Nature3" is Nature with three previews.
            names.add(category.getName() + category.getData().size());
        }
        // Separator between the shown categories and those still queued, which appear by name
        // only.
        names.add("|");
        for (CategoryModel category : viewModel.categories) {
            names.add(category.getName());
        }
        return String.join(" ", names);
    }

    @Test
    public void theFirstPageIsTheLiveEntryAndTheFirstFourCategoriesAndLoadMoreAddsTheRest() {
        openCollections();
        // Live wallpaper comes first, then four server categories; Love and Space wait in the
        // queue.
        assertEquals("Live wallpaper3 Nature3 Animals3 Abstract3 Cars3 | Love Space", shown());
        // Five shown entries, each one row plus three previews: 5 x 4 = 20 items.
        assertEquals(20, list.getAdapter().getItemCount());
        View appBar = ((View) list.getParent()).findViewById(R.id.appBarLayout);
        // The app bar's scrolling behaviour, set on its CoordinatorLayout params, is the app's
        // CustomBehavior.
        assertTrue(((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior() instanceof CustomBehavior);
        loadMore();
        assertEquals("Live wallpaper3 Nature3 Animals3 Abstract3 Cars3 Love3 Space3 |", shown());
        // With the queue empty, loading more is switched off.
        assertFalse(viewModel.pager.loadMoreEnabled);
    }

    @Test
    public void aFailedRequestShowsTheBuiltInCategoriesLoadedFourAtATime() {
        // The next single categories request fails, so the fragment falls back to its built-in
        // list.
        TestServer.SERVER.failNext("api/categories", 1);
        openCollections();
        // 4 shown plus 6 queued gives the ten built-in categories.
        assertEquals("Live wallpaper3 Nature3 Animals3 Abstract3 Cars3 | Love Anime Space Sports City Flowers", shown());
        // Anime and Sports have no previews on the server: taken and dropped.
        loadMore();
        // The batch was the next four queued, Love, Anime, Space and Sports, so City and Flowers
        // stay queued.
        assertEquals("Live wallpaper3 Nature3 Animals3 Abstract3 Cars3 Love3 Space3 | City Flowers", shown());
        loadMore();
        // City and Flowers form the last batch and are both dropped, so nothing is added.
        assertEquals("Live wallpaper3 Nature3 Animals3 Abstract3 Cars3 Love3 Space3 |", shown());
        assertFalse(viewModel.pager.loadMoreEnabled);
        // An empty answer gives the ten built-in categories too.
        assertEquals(10, ((List<?>) ResponseToListMapper.INSTANCE.apply(new ResponseModel<>(new ArrayList<>()))).size());
    }

    @Test
    public void aBatchThatBringsNothingAsksForTheNextOne() {
        TestServer.SERVER.failNext("api/categories", 1);
        openCollections();
        // Enough wallpaper failures to empty the next batch of four. The wait below ends with the
        // queue empty, so the pager went on to City and Flowers by itself, without a second
        // scroll.
        TestServer.SERVER.failNext("api/wallpapers", 4);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestServer.waitFor(() -> viewModel.categories.isEmpty() && !viewModel.pager.loading);
        // Nothing was added, yet nothing remains queued.
        assertEquals("Live wallpaper3 Nature3 Animals3 Abstract3 Cars3 |", shown());
    }

    @Test
    public void aFirstFourCategoryThatFailsIsDroppedAndOfflineThereIsNoLiveEntry() {
        // With no active network, the live-wallpaper entry is left out of the first page.
        shadowOf((ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The first wallpapers request fails and Nature is missing from the result; no queued
        // category takes its place, so only three show.
        TestServer.SERVER.failNext("api/wallpapers", 1);
        openCollections();
        assertEquals("Animals3 Abstract3 Cars3 | Love Space", shown());
    }

    @Test
    public void aPreviewOpensTheDetailScreenAtIt() {
        openCollections();
        // Position 6 may be off screen after layout; scrolling and waiting gives it a bound view
        // holder.
        list.scrollToPosition(6);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(6) != null);
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        // The detail screen is added asynchronously under this tag. Its arguments carry the
        // preview's index within its category and the category id.
        TestServer.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DetailFragment_CATEGORY") != null);
        Bundle arguments = activity.getSupportFragmentManager().findFragmentByTag("DetailFragment_CATEGORY").getArguments();
        // Position 6 is Nature's second preview.
        assertEquals(1, arguments.getInt("POSITION"));
        assertEquals("nature", arguments.getString("CATEGORY_ID"));
    }
}
