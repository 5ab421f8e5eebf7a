/*
 * Drives the search screen inside a real MainActivity under Robolectric and checks how the text
 * field, the hashtag list and the view model react to typing, clearing, tapping and closing. It
 * also checks how a failed hashtag load and earlier searches show up. openSearch builds the
 * activity, opens search and waits for the first published state, so each test starts after the
 * hashtag request has answered. click idles the main looper after each tap so that posted work,
 * such as showing the keyboard or updating the list, has run before the asserts.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;


import com.bridatia.video.wallpapers.TestServer;
import com.bridatia.video.wallpapers.data.model.HashTags;
import com.bridatia.video.wallpapers.ui.custom.SearchView;
import com.bridatia.video.wallpapers.ui.main.MainActivity;
import com.bridatia.video.wallpapers.ui.search.SearchViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.FragmentSearchBinding;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    static {
        // Reading SERVER forces TestServer's static setup, which starts the server and sets the
        // base URL property before any activity is built.
        TestServer.SERVER.baseUrl();
    }

    private SearchFragment openSearch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.searchButton.performClick();
        // Index 1 assumes the search fragment is the second fragment the manager holds after the
        // click; if that order changes, the cast fails.
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().getFragments().get(1);
        // The state stays null until the first hashtag load answers, whether it succeeds or fails,
        // so waiting here keeps tests from reading an unset view model.
        TestServer.waitFor(() -> search.getViewModel().state.getValue() != null);
        return search;
    }

    private static void click(View view) {
        view.performClick();
        // performClick leaves some effects queued on the main looper; idling runs them before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clearEmptiesTheTextAClickReopensTheKeyboardAndCloseEndsTheSearch() {
        SearchFragment search = openSearch();
        FragmentSearchBinding binding = search.getDataBinding();
        SearchViewModel viewModel = search.getViewModel();
        SearchView field = binding.searchView;
        InputMethodManager keyboard = (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        List<String> published = new ArrayList<>();
        // observeForever records every query value the view model publishes, so the test can check
        // both the latest value and the exact sequence.
        viewModel.query.observeForever(published::add);

        field.editText.setText("na");
        // With the server's data, "na" narrows the state to one hashtag, while the cleared field
        // brings back all four.
        assertEquals(1, viewModel.state.getValue().size());
        click(field.clearButton);
        assertEquals("", field.getText());
        assertEquals("", published.get(published.size() - 1));
        assertEquals(4, viewModel.state.getValue().size());

        // With this data, row 1 of the hashtag list is "nature"; tapping it sets searchedTag and
        // shows the results list.
        click(binding.hashTagList.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("nature", viewModel.searchedTag.getValue());
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
        field.editText.setText("ca");
        // published is emptied so that the click below must publish the current text "ca" exactly
        // once.
        published.clear();
        click(field.editText);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        assertNull(viewModel.searchedTag.getValue());
        assertEquals(List.of("ca"), published);

        field.editText.setText("Ocean");
        // The IME search action searches for the text as typed, keeping its capital letter.
        field.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Ocean", viewModel.searchedTag.getValue());
        click(binding.closeButton);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals("", field.getText());
        assertEquals(View.VISIBLE, binding.hashTagList.getVisibility());
        // The history entry is added asynchronously, so the test waits until row 0 shows it before
        // checking its history flag.
        TestServer.waitFor(() -> "Ocean".equals(((TextView) binding.hashTagList.findViewHolderForAdapterPosition(0).itemView).getText().toString()));
        assertTrue(viewModel.state.getValue().get(0).isHistory);
    }

    @Test
    public void aFailedLoadLeavesTheEmptyStateAndPastSearchesComeBackAsHashTags() {
        // A count of 1 makes only the first hashtag request fail, so the second openSearch loads
        // normally.
        TestServer.SERVER.failNext("api/hashtags", 1);
        SearchFragment failed = openSearch();
        assertTrue(failed.getViewModel().state.getValue().isEmpty());
        assertEquals(View.VISIBLE, failed.getDataBinding().emptyText.getVisibility());

        // "Cars" is searched with "#cars"; the next screen reads it back as a history entry whose
        // hashtag has the leading '#' removed.
        failed.getViewModel().search("Cars", "#cars");
        HashTags first = openSearch().getViewModel().state.getValue().get(0);
        assertTrue(first.isHistory);
        assertEquals("Cars", first.getName());
        assertEquals("cars", first.getHashTag());
    }
}
