/*
 * Pages through the server's wallpaper list for the stored gender and feeds the shared adapter. A
 * refresh restarts at page 1 and replaces the data, while the adapter's load-more callback asks
 * for the next page and appends it. When the first page comes back empty, or fails while nothing
 * is shown, the list bundled in assets is shown instead and further paging is turned off.
 */
package com.bridatia.video.wallpapers.ui.main.fragment;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;
import app.live.wallpaper.core.ui.wallpaper.adapter.WallpaperAdapter;
import app.ui.viewmodel.BaseDialogViewModel;
import app.util.AppUtils;
import app.util.api.ApiConstants;
import app.wallpaper.list.CategoryType;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.details.WallpaperListTypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The home tab: pages of live (video) wallpapers, newest first; the bundled videos.json list when
 * the server has none.
 */
public class MainFragmentViewModel extends BaseDialogViewModel {
    public final ContentRepository api;
    public final CacheStore storage;
    public final AppDatabase database;
    /** The next page to ask for. */
    public int page = 1;
    /**
     * The adapter asks for more pages through onLoadMore; item clicks are handled by the
     * fragment's click listener, not here.
     */
    public final WallpaperAdapter adapter = new WallpaperAdapter(CategoryType.CATEGORY, new WallpaperAdapter.ScrollCallback() {
        @Override
        public void onItemClick(WallpaperModel model) {
        }

        @Override
        public void onLoadMore() {
            loadVideos(false);
        }
    });

    public MainFragmentViewModel(ContentRepository api, CacheStore storage, AppDatabase database) {
        this.api = api;
        this.storage = storage;
        this.database = database;
        // Hands the store to ApiConstants before any URL is built through it.
        ApiConstants.attachStorage(storage);
    }

    public void loadVideos(final boolean refresh) {
        if (refresh) {
            page = 1;
            adapter.startRefresh();
            emitResult$default(this, true, false, 3, null);
        }
        // Captured so the callbacks judge the response by the page it asked for, even if page
        // changes meanwhile.
        final int requested = page;
        String url = ApiConstants.buildUrl$default(ApiConstants.INSTANCE, String.valueOf(requested), storage.getGender(), "cate", null, 8);
        disposables.add(api.getWallpaperList(url, intervalMillis)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::clearState)
                .subscribe(response -> {
                    List<WallpaperModel> data = response.getData();
                    if (requested == 1 && data.isEmpty()) {
                        data = loadBundledVideos();
                        adapter.loadMoreEnabled = false;
                    }
                    // The page advances only on a non-empty answer: page 1 with items moves to 2,
                    // while an empty page 3 leaves page at 3, so the next load asks for it again.
                    if (!data.isEmpty()) {
                        page = requested + 1;
                    }
                    // Page 1 replaces the list, including with the bundled fallback; later pages
                    // append.
                    if (requested == 1) {
                        adapter.setData(data);
                    } else {
                        adapter.addData(data);
                    }
                }, error -> {
                    adapter.showLoadError();
                    // A failed later page, or a failed refresh while items are shown, keeps the
                    // current items; only a failed first page with nothing shown falls back to the
                    // bundled list.
                    if (requested == 1 && adapter.isEmpty()) {
                        adapter.loadMoreEnabled = false;
                        adapter.setData(loadBundledVideos());
                    }
                }));
    }

    /** The live wallpapers bundled in assets/videos.json, on the server at the base URL; empty when it cannot be read. */
    public static List<WallpaperModel> loadBundledVideos() {
        String json = AppUtils.readAsset("videos.json");
        try {
            // Every {base} placeholder in the asset is replaced by the API base URL before
            // parsing; a missing asset or a JSON null gives an empty list.
            List<WallpaperModel> videos = json == null ? null : new Gson().fromJson(json.replace("{base}", ApiConstants.INSTANCE.baseUrl), new WallpaperListTypeToken().getType());
            return videos != null ? videos : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The adapter lives as long as the view model, so it is released here.
        adapter.release();
    }
}
