/*
 * Shows a wallpaper list for one screen type, read from the fragment arguments, with a title, a
 * back button and a scroll-to-top button. onViewCreated reads the type and category; wires the
 * view model's adapter, listeners, spacing and Glide into the recycler view; then calls
 * loadWallpapers. onResume loads again and logs the screen. loadWallpapers branches on the type's
 * ordinal, either calling view model fetches or starting RxJava chains that work on the io
 * scheduler, deliver on the main thread and live in the view model's disposables. Each of those
 * branches clears the disposables first, so a new load cancels the old one.
 */
package app.wallpaper.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.live.wallpaper.core.data.storage.LocalWallpaperLoader;
import app.live.wallpaper.core.data.storage.WallpaperStorage;
import app.image.loader.ImageCache;
import app.databinding.FragmentListWallpaperBinding;
import app.live.wallpaper.core.ui.base.adapter.BaseRecyclerAdapter;
import app.animation.GridSpacingDecoration;
import app.live.wallpaper.core.ui.wallpaper.adapter.WallpaperAdapter;
import com.bridatia.video.wallpapers.R;
import com.bridatia.video.wallpapers.data.model.CategoryModel;
import com.bridatia.video.wallpapers.ui.custom.CustomGridLayoutManager;
import com.bridatia.video.wallpapers.ui.list.ListWallpaperViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.schedulers.Schedulers;
import app.util.AppUtils;

public final class ListWallpaperFragment extends HiltBaseFragment<FragmentListWallpaperBinding, ListWallpaperViewModel> {

    /**
     * Companion holding the factory; it is created once in the static block.
     */
    public static final ListWallpaperFragment.Companion Companion;

    /**
     * Placeholder category, also used by onViewCreated when the arguments hold no CategoryModel.
     */
    public CategoryModel category = new CategoryModel(null, null, 3, null);

    /**
     * Starts as CATEGORY from the constructor and is overwritten from the arguments in
     * onViewCreated; its ordinal drives both the title and loadWallpapers.
     */
    public CategoryType screenType;

    /**
     * Layout manager created once per fragment in the constructor and set on the recycler view in
     * onViewCreated.
     */
    public final CustomGridLayoutManager layoutManager;

    public static final void updateScrollTop(ListWallpaperFragment fragment, boolean show) {
        // Shown only when show is true and the type is not LOCAL; every other case hides the button.
        if (show && (fragment.screenType != CategoryType.LOCAL ? 1 : 0) != 0) {
            ((FragmentListWallpaperBinding) fragment.getDataBinding()).scrollTopButton.show();
        } else {
            ((FragmentListWallpaperBinding) fragment.getDataBinding()).scrollTopButton.hide();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_wallpaper;
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(view, "view");
        // Without arguments, screenType keeps CATEGORY from the constructor and category keeps its
        // placeholder.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Key "1" holds the screen type, as written by Companion.newInstance$default. A
            // missing or non-CategoryType value leaves type null, which falls back to CATEGORY
            // below.
            Serializable typeArgument = arguments.getSerializable("1");
            CategoryType type;
            if (typeArgument instanceof CategoryType) {
                type = (CategoryType) typeArgument;
            } else {
                type = null;
            }

            if (type == null) {
                type = CategoryType.CATEGORY;
            }

            // The view model receives the same type just before screenType is set, so both agree
            // from here on.
            ListWallpaperViewModel viewModel = (ListWallpaperViewModel) this.getViewModel();
            viewModel.currentCategory = type;
            this.screenType = type;
            // Key "2" holds the category. Anything that is not a CategoryModel, including the null
            // stored when mask bit 2 is set, becomes a fresh default CategoryModel.
            Serializable categoryArgument = arguments.getSerializable("2");
            CategoryModel categoryModel;
            if (categoryArgument instanceof CategoryModel) {
                categoryModel = (CategoryModel) categoryArgument;
            } else {
                categoryModel = null;
            }

            if (categoryModel == null) {
                categoryModel = new CategoryModel(null, null, 3, null);
            }

            category = categoryModel;
        }

        // Title depends on the screen type's ordinal.
        int ordinal = this.screenType.ordinal();
        // Ordinal 1 shows the category name, or the live wallpaper string when isVideo is true.
        // Ordinals 2, 3 and 8 show fixed strings. Any other ordinal keeps the layout's title,
        // although loadWallpapers sets one for ordinal 6.
        if (ordinal == 1) {
            if (!category.isVideo()) {
                TextView titleTv = ((FragmentListWallpaperBinding) this.getDataBinding()).titleTv;
                Intrinsics.checkNotNullExpressionValue(titleTv, "dataBinding.titleTv");
                titleTv.setText(category.getName());
            } else {
                ((FragmentListWallpaperBinding) this.getDataBinding()).titleTv.setText(R.string.live_wallpaper);
            }
        } else if (ordinal == 2) {
            ((FragmentListWallpaperBinding) this.getDataBinding()).titleTv.setText(R.string.title_favorite);
        } else if (ordinal == 3) {
            ((FragmentListWallpaperBinding) this.getDataBinding()).titleTv.setText(R.string.download_action);
        } else if (ordinal == 8) {
            ((FragmentListWallpaperBinding) this.getDataBinding()).titleTv.setText(R.string.couple_wallpaper);
        }

        RecyclerView recyclerView = ((FragmentListWallpaperBinding) this.getDataBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "dataBinding.recyclerView");
        recyclerView.setLayoutManager(this.layoutManager);
        ((FragmentListWallpaperBinding) this.getDataBinding()).recyclerView.setHasFixedSize(true);
        // The spacing is 8 dp converted to pixels, copied into the adapter's spacing field so that
        // the adapter and the decoration hold the same value.
        GridSpacingDecoration decoration = new GridSpacingDecoration(AppUtils.dpToPx(8.0F));
        this.getViewModel().adapter.spacing = decoration.spacing;
        ((FragmentListWallpaperBinding) this.getDataBinding()).recyclerView.addItemDecoration(decoration);
        this.getViewModel().adapter.itemClickListener = new WallpaperItemClick(this);
        this.getViewModel().adapter.deleteListener = new DownloadDeleteConfirm(this);
        ((FragmentListWallpaperBinding) this.getDataBinding()).scrollTopButton.setOnClickListener(new ScrollToTopClickListener(this));
        // The adapter gets the screen type after its listeners are set and before it is attached
        // to the recycler view.
        WallpaperAdapter adapter = this.getViewModel().adapter;
        CategoryType screenType = this.screenType;
        adapter.screenType = screenType;
        recyclerView = ((FragmentListWallpaperBinding) this.getDataBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "dataBinding.recyclerView");
        recyclerView.setAdapter(this.getViewModel().adapter);
        BaseRecyclerAdapter recyclerAdapter = this.getViewModel().adapter;
        // Glide.with(this) ties the adapter's image requests to this fragment's lifecycle.
        RequestManager requestManager = Glide.with(this);
        Intrinsics.checkNotNullExpressionValue(requestManager, "Glide.with(this)");
        recyclerAdapter.setRequestManager(requestManager);
        ((FragmentListWallpaperBinding) this.getDataBinding()).backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ListWallpaperFragment.this.navigateBack();
            }
        });
        ((FragmentListWallpaperBinding) this.getDataBinding()).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                boolean show;
                // Shows the button only while scrolling up (dy below 0) and lastSuccessPage is
                // not below page, that is, once a page has loaded.
                if (((ListWallpaperViewModel) ListWallpaperFragment.this.getViewModel()).lastSuccessPage >= ((ListWallpaperViewModel) ListWallpaperFragment.this.getViewModel()).page && dy < 0) {
                    show = true;
                } else {
                    show = false;
                }

                ListWallpaperFragment.updateScrollTop(ListWallpaperFragment.this, show);
            }
        });
        FloatingActionButton scrollTopButton = ((FragmentListWallpaperBinding) this.getDataBinding()).scrollTopButton;
        Intrinsics.checkNotNullExpressionValue(scrollTopButton, "dataBinding.scrollTopButton");
        // Hidden at first for every type except LOCAL.
        AppUtils.setGone(scrollTopButton, this.screenType != CategoryType.LOCAL);
        // Loads with refresh true right after setup; onResume also loads with refresh true.
        loadWallpapers(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with refresh true on every resume, then logs a screen name built from the type's
        // enum name, such as ListWallpaperFragment_CATEGORY.
        loadWallpapers(true);
        AnalyticsTracker.companion.logScreen(this.getActivity(), new StringBuilder("ListWallpaperFragment_").append(screenType.name()).toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared image cache after the inherited onDestroy.
        ImageCache.INSTANCE.clearCache();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Overridden with an empty body, so nothing is cleared here.
     */
    @Override
    public void clearViewCache() {
    }

    // Loads the list for the screen type's ordinal.
    public final void loadWallpapers(boolean refresh) {
        int ordinal = this.screenType.ordinal();
        // Ordinal 1 copies the category id into the view model, using an empty id when it is null,
        // then calls fetchWallpapers(refresh, false).
        if (ordinal == 1) {
            ListWallpaperViewModel viewModel = (ListWallpaperViewModel) this.getViewModel();
            String id = category.getId();
            if (id == null) {
                id = "";
            }
            viewModel.categoryId = id;
            this.getViewModel().fetchWallpapers(refresh, false);
        } else if (ordinal == 2) {
            ListWallpaperViewModel viewModel = (ListWallpaperViewModel) this.getViewModel();
            // Clearing the disposables first cancels any load still in flight before the new one
            // is added.
            viewModel.disposables.clear();
            viewModel.adapter.loading = true;
            CompositeDisposable disposables = viewModel.disposables;
            // After a 400 ms timer, the flatMap function built from the view model produces the
            // list stream, and LocalStorageFilter.instance maps each emission.
            io.reactivex.Flowable favorites = Flowable.timer(400L, TimeUnit.MILLISECONDS).flatMap(new FavoriteWallpapersQuery<>(viewModel));
            LocalStorageFilter mapper = LocalStorageFilter.instance;
            ObjectHelper.requireNonNull(mapper, "mapper is null");
            // FlowableMap is built directly after the same mapper null check that Flowable.map
            // makes. The doOnSubscribe hook runs when the chain starts, the timer and query run on
            // io, and both consumers run on the main thread.
            disposables.add(new FlowableMap<>(favorites, mapper).doOnSubscribe(new ShowLoadingOnSubscription<>(viewModel)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadedWallpapersConsumer<>(viewModel, refresh), new RefreshOnErrorConsumer<>(viewModel)));
        } else if (ordinal == 3) {
            ListWallpaperViewModel viewModel = (ListWallpaperViewModel) this.getViewModel();
            viewModel.adapter.loading = true;
            viewModel.disposables.clear();
            // Same timer-then-query shape as ordinal 2 but with no map step; refresh goes to the
            // consumer that appends results.
            viewModel.disposables.add(Flowable.timer(400L, TimeUnit.MILLISECONDS).flatMap(new DownloadedWallpapersQuery<>(viewModel)).doOnSubscribe(new ShowLoadingOnSubscription2<>(viewModel)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppendWallpapersConsumer<>(viewModel, refresh), new RefreshOnErrorConsumer2<>(viewModel)));
        } else if (ordinal == 6) {
            ((FragmentListWallpaperBinding) this.getDataBinding()).titleTv.setText(R.string.local_storage_title);
            ListWallpaperViewModel viewModel = (ListWallpaperViewModel) this.getViewModel();
            viewModel.disposables.clear();
            viewModel.adapter.loading = true;
            CompositeDisposable disposables = viewModel.disposables;
            WallpaperStorage storage = WallpaperStorage.instance;
            // fromCallable runs LocalWallpaperLoader.instance only on subscription.
            // subscribeOn(io) still moves that call to the io scheduler even though it comes after
            // observeOn, and results return on the main thread.
            io.reactivex.Single single = Single.fromCallable(LocalWallpaperLoader.instance);
            Intrinsics.checkNotNullExpressionValue(single, "Single.fromCallable {\n  \u2026        results\n        }");
            disposables.add(single.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnSubscribe(new LoadingStateConsumer<>(viewModel)).subscribe(new LocalWallpapersLoaded<>(viewModel), new LocalWallpapersError<>(viewModel)));
        } else if (ordinal == 8) {
            // Ordinal 8 hands refresh to the view model's hashtag fetch; ordinals 0, 4, 5, 7 and
            // anything above 8 load nothing.
            this.getViewModel().fetchHashtagWallpapers(refresh);
        }
    }

    static {
        Companion = new ListWallpaperFragment.Companion(null);
    }

    /**
     * screenType defaults to CATEGORY so that onViewCreated still works when the fragment has no
     * arguments.
     */
    public ListWallpaperFragment() {
        this.screenType = CategoryType.CATEGORY;
        this.layoutManager = new CustomGridLayoutManager(this.baseContext, 2, 1, false);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        public static ListWallpaperFragment newInstance$default(ListWallpaperFragment.Companion companion, CategoryType screenType, CategoryModel category, int mask) {
            // For example, mask 3 gives categoryMask 2 and drops the category, while mask 1 gives
            // 0 and keeps it.
            int categoryMask = mask & 2;
            // A null screenType throws here, before any fragment is created.
            Intrinsics.checkNotNullParameter(screenType, "screenType");
            ListWallpaperFragment fragment = new ListWallpaperFragment();
            // Stores the type under "1" and the category under "2", the keys onViewCreated reads;
            // mask bit 2 or a null category falls back to the default.
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("1", screenType), new Pair<>("2", categoryMask != 0 ? null : category)));
            return fragment;
        }
    }

}
