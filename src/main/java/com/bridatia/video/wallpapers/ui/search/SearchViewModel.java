/*
 * Drives the search screen in two modes, told apart by searchedTag: the hashtag list and the
 * wallpapers of one hashtag. loadHashTags merges the recent searches kept in the store with the
 * server's hashtags into allHashTags, and filter narrows that list into state as the user types.
 * search records the tag in the history and pages its wallpapers into the adapter through
 * loadResults. closeResults cancels running loads and reloads the hashtags, so the new search
 * appears first.
 */
package com.bridatia.video.wallpapers.ui.search;

import app.data.local.cache.CacheStore;
import app.data.repository.ContentRepository;
import app.live.wallpaper.core.ui.wallpaper.adapter.WallpaperAdapter;
import app.search.HashTagsMapper;
import app.ui.viewmodel.BaseDialogViewModel;
import app.util.api.ApiConstants;
import app.wallpaper.list.CategoryType;

import com.bridatia.video.wallpapers.data.model.HashTags;
import com.bridatia.video.wallpapers.data.model.SearchHistoryModel;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.MutableLiveData;

/**
 * Search screen: the hashtags on offer (recent searches first, then the server's), filtered by
 * the typed text, and the wallpapers of the chosen hashtag, page by page.
 */
public class SearchViewModel extends BaseDialogViewModel {
    public static final String HISTORY_KEY = "search_history";
    /**
     * At most this many recent searches are kept; saveHistory drops the oldest beyond it.
     */
    public static final int HISTORY_SIZE = 10;

    public final ContentRepository api;
    public final CacheStore storage;
    public final AppDatabase database;
    /** The hashtags shown; an empty list after a failed load. */
    public final MutableLiveData<List<HashTags>> state = new MutableLiveData<>();
    /** The text in the search field. */
    public final MutableLiveData<String> query = new MutableLiveData<>();
    /** The hashtag whose wallpapers are shown, null while the hashtags are shown. */
    public final MutableLiveData<String> searchedTag = new MutableLiveData<>();
    /**
     * Unfiltered result of the last hashtag load; filter always works from this list, never from
     * state.
     */
    public final List<HashTags> allHashTags = new ArrayList<>();
    /**
     * Tag of the open search without a leading #; while it is null, loadResults does nothing.
     */
    public String currentTag;
    /**
     * Next results page to ask for.
     */
    public int page = 1;
    public final WallpaperAdapter adapter = new WallpaperAdapter(CategoryType.COUPLE, new WallpaperAdapter.ScrollCallback() {
        @Override
        public void onItemClick(WallpaperModel model) {
        }

        @Override
        public void onLoadMore() {
            loadResults(false);
        }
    });

    public SearchViewModel(ContentRepository api, CacheStore storage, AppDatabase database) {
        this.api = api;
        this.storage = storage;
        this.database = database;
    }

    /** Loads the recent searches and the server's hashtags into state. */
    @SuppressWarnings("unchecked")
    public void loadHashTags() {
        // The history is read through fromCallable, so the store read also runs on the io
        // scheduler set below.
        Single<List<HashTags>> history = Single.fromCallable(this::readHistory).map(HashTagsMapper.INSTANCE);
        Single<List<HashTags>> server = api.getHashTags(ApiConstants.INSTANCE.getHashTagsUrl(storage.getGender()), intervalMillis)
                .map(response -> response.getData());
        // zip waits for both sources and fails if either fails, so a server error also hides the
        // history; recent searches come first in the merged list.
        disposables.add(Single.zip(history, server, (recent, offered) -> {
                    List<HashTags> merged = new ArrayList<>(recent);
                    merged.addAll(offered);
                    return merged;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    allHashTags.clear();
                    allHashTags.addAll(list);
                    // The current query is applied again, so text typed before the load finished
                    // still filters.
                    filter(query.getValue());
                }, new SearchErrorHandler<>(0, this)));
    }

    /** Shows the hashtags whose name or tag contains text (all of them for empty text). */
    public void filter(String text) {
        // Trimmed and lowercased with Locale.ROOT, like the values it is compared with, so
        // matching ignores case the same way in every device language; for example " CAR" matches
        // the name Cars or the tag #car.
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<HashTags> shown = new ArrayList<>();
        for (HashTags tag : allHashTags) {
            if (needle.isEmpty() || contains(tag.getName(), needle) || contains(tag.getHashTag(), needle)) {
                shown.add(tag);
            }
        }
        state.setValue(shown);
    }

    private static boolean contains(String value, String needle) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(needle);
    }

    /** Shows the wallpapers of tag (shown as name) and keeps the search in the history. */
    public void search(String name, String tag) {
        // Example: " #Beach" becomes "Beach", while "#" or blank text becomes empty and nothing
        // happens; tag must not be null.
        String cleanTag = tag.trim();
        if (cleanTag.startsWith("#")) {
            cleanTag = cleanTag.substring(1);
        }
        if (cleanTag.isEmpty()) {
            return;
        }
        // A null or empty name falls back to the cleaned tag as the shown label; the timestamp is
        // the time of the search.
        saveHistory(new SearchHistoryModel(name == null || name.isEmpty() ? cleanTag : name, cleanTag, System.currentTimeMillis()));
        currentTag = cleanTag;
        searchedTag.setValue(cleanTag);
        // Old results are cleared first, so they are not shown under the new tag while page 1
        // loads.
        adapter.setData(new ArrayList<WallpaperModel>());
        loadResults(true);
    }

    /** Back from the results to the hashtags, read again so that the search just made is first. */
    public void closeResults() {
        currentTag = null;
        searchedTag.setValue(null);
        // Cancels every running request of this view model, including pending result pages, so
        // late answers cannot refill the cleared adapter.
        disposables.clear();
        adapter.setData(new ArrayList<WallpaperModel>());
        loadHashTags();
    }

    public void loadResults(final boolean refresh) {
        // With no open search, for example a load-more after closeResults, there is nothing to
        // load.
        if (currentTag == null) {
            return;
        }
        if (refresh) {
            page = 1;
            adapter.startRefresh();
            emitResult$default(this, true, false, 3, null);
        }
        final int requested = page;
        String url = ApiConstants.buildHashTagQuery(currentTag, storage.getGender(), requested);
        disposables.add(api.searchByHashTag(url, intervalMillis)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::clearState)
                .subscribe(response -> {
                    List<WallpaperModel> data = response.getData();
                    // Same paging rule as the home list: an empty page leaves page unchanged so it
                    // is asked for again; page 1 replaces the list and later pages append.
                    if (!data.isEmpty()) {
                        page = requested + 1;
                    }
                    if (requested == 1) {
                        adapter.setData(data);
                    } else {
                        adapter.addData(data);
                    }
                }, error -> {
                    adapter.showLoadError();
                    new SearchErrorHandler<>(1, this).accept(error);
                }));
    }

    /** The recent searches, newest first. */
    public List<SearchHistoryModel> readHistory() {
        String json = storage.read(HISTORY_KEY, kotlin.jvm.JvmClassMappingKt.getKotlinClass(String.class));
        List<SearchHistoryModel> history = null;
        // Nothing stored and unreadable JSON both give an empty, modifiable list, so saveHistory
        // can always edit the result.
        if (json != null) {
            try {
                history = new Gson().fromJson(json, new TypeToken<List<SearchHistoryModel>>() {
                }.getType());
            } catch (RuntimeException e) {
                history = null;
            }
        }
        return history != null ? history : new ArrayList<>();
    }

    /** Puts entry first in the history, dropping an older search of the same tag. */
    public void saveHistory(SearchHistoryModel entry) {
        List<SearchHistoryModel> history = readHistory();
        for (Iterator<SearchHistoryModel> it = history.iterator(); it.hasNext(); ) {
            // Matching ignores case, so searching Beach after beach leaves a single entry, the new
            // one, at the front.
            if (entry.getQuery().equalsIgnoreCase(it.next().getQuery())) {
                it.remove();
            }
        }
        history.add(0, entry);
        // Example: 10 stored searches plus a new tag make 11, and the last, oldest entry is
        // dropped.
        while (history.size() > HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        storage.put(HISTORY_KEY, new Gson().toJson(history));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        adapter.release();
    }
}
