/*
 * Screen that shows categories in a grid. onViewCreated wires the view model's pager (a
 * CategoryAdapter) into the RecyclerView with image loading, spacing, and click and load-more
 * callbacks. loadData runs an RxJava chain that waits 100 ms, fetches the category list, and loads
 * the first categories' wallpapers off the main thread. It then delivers the result or error to
 * the pager on the main thread, and the subscription is kept in the view model's disposables.
 */
package app.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.animation.GridSpacingDecoration;
import app.category.CategoryAdapter;
import app.ui.binding.ToolbarLayoutBindingBase;

import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.ui.collection.CollectionViewModel;
import com.bridatia.video.wallpapers.ui.custom.CustomGridLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util.AppUtils;

public final class CollectionFragment extends ComponentFragment<ToolbarLayoutBindingBase, CollectionViewModel> {
    public final int layoutResId = R.layout.fragment_collection;
    public final CustomGridLayoutManager layoutManager;

    public CollectionFragment() {
        this.layoutManager = new CustomGridLayoutManager(contextWrapper, 3, 1, false);
    }

    @Override
    public void onViewCreated(@NotNull View view) {
        CollectionViewModel viewModel = (CollectionViewModel) this.getViewModel();
        CategoryAdapter categoryInfoPager = viewModel.pager;

        // Glide.with(this) ties image requests made through the adapter to this fragment's
        // lifecycle.
        RequestManager requestManager = Glide.with(this);
        categoryInfoPager.setRequestManager(requestManager);
        RecyclerView recyclerView = ((ToolbarLayoutBindingBase) getDataBinding()).recyclerView;
        recyclerView.setLayoutManager(this.layoutManager);
        ((ToolbarLayoutBindingBase) getDataBinding()).recyclerView.setHasFixedSize(true);
        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(AppUtils.dpToPx(8.0F));
        // The adapter is given the same spacing value the decoration uses, so both work from one
        // number.
        getViewModel().pager.itemSpacing = spacingDecoration.spacing;
        ((ToolbarLayoutBindingBase) getDataBinding()).recyclerView.addItemDecoration(spacingDecoration);
        getViewModel().pager.onItemClickListener = new CategoryClickHandler(this);

        RecyclerView recyclerView1 = ((ToolbarLayoutBindingBase) getDataBinding()).recyclerView;
        recyclerView1.setAdapter(getViewModel().pager);

        // This callback only hides the progress bar; it does not fetch more categories itself.
        getViewModel().pager.onLoadMoreListener = new CategoryLoadingObserver(this);
        RecyclerView recyclerView2 = ((ToolbarLayoutBindingBase) getDataBinding()).recyclerView;
        bindRecyclerView(recyclerView2);
        AnalyticsTracker.companion.logScreen(getActivity(), "CollectionFragment");
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    public void loadData() {
        CollectionViewModel viewModel = (CollectionViewModel) getViewModel();
        // Single.timer emits on RxJava's computation scheduler, so the loader and builder steps
        // start off the main thread. observeOn(mainThread) then makes both consumers update the
        // pager on the UI thread.
        viewModel.disposables.add(Single.timer(100L, TimeUnit.MILLISECONDS).flatMap(new CategoryLoader<>(viewModel))
                .map(new CategoryListBuilder<>(viewModel)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategoriesSuccessConsumer<>(viewModel), new CategoriesErrorConsumer<>(viewModel)));
    }

    @Override
    public void clearViewCache() {
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
