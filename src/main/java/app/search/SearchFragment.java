/*
 * Runs the search tab. Typed text flows from the search view into viewModel.query, which filters
 * the hashtag list while no tag is chosen. Picking a row or submitting the text calls the view
 * model's search, and currentTag and searchedTag switch the screen between the hashtag list and
 * the result grid. The grid uses the WallpaperAdapter owned by the view model, and a tapped result
 * opens ConfigurableFragment above this one. Closing resets the keyboard, the view model and the
 * text, and leaves the screen when it was added under its class name.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.GridSpacingDecoration;
import app.details.ConfigurableFragment;
import app.di.FragmentComponentBase;
import app.ui.binding.FragmentSearchBinding;
import app.ui.dialog.ProgressDialogFragment;
import app.ui.runnable.HiltFragment;
import app.util.AppUtils;
import app.wallpaper.list.CategoryType;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.data.model.HashTags;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.ui.custom.CustomGridLayoutManager;
import com.bridatia.video.wallpapers.ui.custom.SearchView;
import com.bridatia.video.wallpapers.ui.search.SearchViewModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;


/**
 * Search tab: a search field over the hashtags on offer (recent searches marked), and the
 * wallpapers of the chosen hashtag; a wallpaper opens the detail screen.
 */
public final class SearchFragment extends HiltFragment<FragmentSearchBinding, SearchViewModel> {
    /**
     * Lives with the fragment, not the view model, so its rows are refilled from viewModel.state
     * whenever the view is created.
     */
    public final HashTagAdapter hashTagAdapter = new HashTagAdapter();

    @Override
    protected void inject(FragmentComponentBase component) {
        component.injectSearchFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onViewCreated(View view) {
        final FragmentSearchBinding binding = getDataBinding();
        final SearchViewModel viewModel = getViewModel();
        binding.closeButton.setOnClickListener(new CloseClickListener(0, this));
        binding.searchView.setTextChanged(viewModel.query);
        // Tapping the field while results are shown returns to the hashtag list.
        binding.searchView.setOnClickEvent(() -> {
            if (viewModel.currentTag != null) {
                viewModel.closeResults();
            }
            return Unit.INSTANCE;
        });
        binding.searchView.setOnSearch(() -> {
            // The typed text serves as both the display name and the tag.
            String text = binding.searchView.getText();
            submit(text, text);
            return Unit.INSTANCE;
        });
        binding.hashTagList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.hashTagList.setAdapter(hashTagAdapter);

        RecyclerView results = binding.recyclerView;
        results.setLayoutManager(new CustomGridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        GridSpacingDecoration decoration = new GridSpacingDecoration(AppUtils.dpToPx(8.0F));
        // The adapter needs the spacing the decoration will actually draw to size its cards. It
        // must be set before the first holder is created.
        viewModel.adapter.spacing = decoration.spacing;
        results.addItemDecoration(decoration);
        // Binding Glide to this fragment makes image loads follow the fragment's lifecycle.
        viewModel.adapter.setRequestManager(Glide.with(this));
        viewModel.adapter.itemClickListener = new Function3<View, Integer, WallpaperModel, Unit>() {
            @Override
            public Unit invoke(View clicked, Integer position, WallpaperModel model) {
                // The click gives an adapter position, and getDataIndex maps it into the items
                // list. A negative result means there is no wallpaper to open, and the click is
                // ignored.
                int index = viewModel.adapter.getDataIndex(position);
                if (index >= 0) {
                    // The detail screen gets the whole result list and the index, so it can browse
                    // beyond the tapped wallpaper, plus the clicked view.
                    ConfigurableFragment detail = ConfigurableFragment.Companion.newInstance(CategoryType.SEARCH, viewModel.adapter.items, index, clicked);
                    // The tag joins both class names, so the detail opened from search is told
                    // apart from details opened elsewhere.
                    AppUtils.addFragment$default(SearchFragment.this, detail, null, SearchFragment.class.getName() + "_" + ConfigurableFragment.class.getName(), false, 0, true, 18);
                }
                return Unit.INSTANCE;
            }
        };
        results.setAdapter(viewModel.adapter);
        bindRecyclerView(results);

        viewModel.query.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String text) {
                // While a tag's results are shown, typing leaves the hashtag list alone.
                if (viewModel.currentTag == null) {
                    viewModel.filter(text);
                }
            }
        });
        viewModel.state.observe(getViewLifecycleOwner(), new Observer<List<HashTags>>() {
            @Override
            public void onChanged(List<HashTags> hashTags) {
                hashTagAdapter.setItems(hashTags);
                // A new hashtag list keeps the current view. Results stay visible if a tag is
                // still set.
                showResults(viewModel.currentTag != null);
            }
        });
        viewModel.searchedTag.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String tag) {
                showResults(tag != null);
            }
        });
    }

    @Override
    public void loadData() {
        getViewModel().loadHashTags();
    }

    @Override
    public boolean updateLoading(ProgressDialogFragment.ProgressConfig config) {
        // Loading shows only the inline progress bar, hidden again when loading ends.
        AppUtils.setGone(getDataBinding().progressBar, !config.loading);
        return false;
    }

    /** Shows the wallpapers of a hashtag typed or picked. */
    public void submit(String name, String tag) {
        SearchView searchView = getDataBinding().searchView;
        // The keyboard is hidden before the search starts, so it doesn't cover the results.
        searchView.setShowKeyboard(false);
        getViewModel().search(name, tag);
    }

    private void showResults(boolean results) {
        FragmentSearchBinding binding = getDataBinding();
        // Calls that arrive while no binding exists are ignored.
        if (binding == null) {
            return;
        }
        AppUtils.setGone(binding.recyclerView, !results);
        AppUtils.setGone(binding.hashTagList, results);
        // The empty text shows only on the hashtag view when the list has no rows. For example,
        // results = false and 0 rows gives gone = false, so it is visible.
        AppUtils.setGone(binding.emptyText, results || hashTagAdapter.getItemCount() > 0);
    }

    /**
     * Closes the search: the keyboard goes, the field is emptied and the hashtags come back; when
     * the search was opened on top of another screen, it is left.
     */
    public void closeSearch() {
        FragmentSearchBinding binding = getDataBinding();
        binding.searchView.setShowKeyboard(false);
        getViewModel().closeResults();
        SearchView.updateText(binding.searchView, "");
        // The fragment pops itself only when it is the one registered under its class name in the
        // parent manager. Otherwise, as a tab, it just resets.
        if (getParentFragmentManager().findFragmentByTag(SearchFragment.class.getName()) == this) {
            navigateBack();
        }
    }

    /** The hashtag rows; a row starts the search for its tag. */
    public final class HashTagAdapter extends RecyclerView.Adapter<HashTagAdapter.Holder> {
        private final List<HashTags> items = new ArrayList<>();

        public void setItems(List<HashTags> hashTags) {
            // Rows are copied into the adapter's own list, and null clears it. Every change
            // redraws the whole list.
            items.clear();
            if (hashTags != null) {
                items.addAll(hashTags);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hashtag, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final HashTags hashTag = items.get(position);
            // The label prefers the name and falls back to the hashtag. History rows show plain
            // and dimmed to 0.7, while others get a "#" prefix.
            String name = hashTag.getName() != null ? hashTag.getName() : hashTag.getHashTag();
            holder.text.setText(hashTag.isHistory ? name : "#" + name);
            holder.text.setAlpha(hashTag.isHistory ? 0.7f : 1f);
            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The search tag prefers the hashtag and falls back to the name. A row with
                    // neither does nothing, and the name passed may still be null.
                    String tag = hashTag.getHashTag() != null ? hashTag.getHashTag() : hashTag.getName();
                    if (tag != null) {
                        submit(hashTag.getName(), tag);
                    }
                }
            });
        }

        final class Holder extends RecyclerView.ViewHolder {
            final TextView text;

            Holder(TextView text) {
                super(text);
                this.text = text;
            }
        }
    }
}
