/*
 * Sets up the home tab's two-column wallpaper grid on the view model's adapter, so the list and
 * its paging outlive the view, which only binds to them. A tap opens a detail fragment over the
 * whole list at the tapped item. The progress bar follows the loading state, and loadData fetches
 * the first page only when the adapter has nothing yet.
 */
package com.bridatia.video.wallpapers.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.GridSpacingDecoration;
import app.details.ConfigurableFragment;
import app.ui.dialog.ProgressDialogFragment;
import app.ui.binding.ToolbarLayoutBinding;
import app.ui.runnable.HiltFragment;
import app.util.AppUtils;
import app.wallpaper.list.CategoryType;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.ui.custom.CustomGridLayoutManager;
import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The home tab: a grid of live wallpapers; a card opens the detail screen on its list.
 */
public final class MainFragment extends HiltFragment<ToolbarLayoutBinding, MainFragmentViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view) {
        final MainFragmentViewModel viewModel = getViewModel();
        RecyclerView recyclerView = getDataBinding().recyclerView;
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // One 8dp spacing, converted to pixels, is shared by the decoration and the adapter so
        // both use the same gap.
        GridSpacingDecoration decoration = new GridSpacingDecoration(AppUtils.dpToPx(8.0F));
        viewModel.adapter.spacing = decoration.spacing;
        recyclerView.addItemDecoration(decoration);
        // Glide bound to this fragment, so image loads follow its lifecycle.
        viewModel.adapter.setRequestManager(Glide.with(this));
        viewModel.adapter.itemClickListener = new Function3<View, Integer, WallpaperModel, Unit>() {
            @Override
            public Unit invoke(View clicked, Integer position, WallpaperModel model) {
                // Adapter positions are mapped to list indexes; a negative result is ignored and
                // nothing opens.
                int index = viewModel.adapter.getDataIndex(position);
                if (index >= 0) {
                    // The detail screen gets the adapter's full list and the tapped index, plus
                    // the tapped view.
                    ConfigurableFragment detail = ConfigurableFragment.Companion.newInstance(CategoryType.MAIN, viewModel.adapter.items, index, clicked);
                    AppUtils.addFragment$default(MainFragment.this, detail, null, MainFragment.class.getName() + "_" + ConfigurableFragment.class.getName(), false, 0, true, 18);
                }
                return Unit.INSTANCE;
            }
        };
        recyclerView.setAdapter(viewModel.adapter);
        bindRecyclerView(recyclerView);
    }

    @Override
    public boolean updateLoading(ProgressDialogFragment.ProgressConfig config) {
        AppUtils.setGone(getDataBinding().progressBar, !config.loading);
        return false;
    }

    @Override
    public void loadData() {
        // A repeated call keeps the pages already loaded instead of starting over at page 1.
        if (getViewModel().adapter.isEmpty()) {
            getViewModel().loadVideos(true);
        }
    }
}
