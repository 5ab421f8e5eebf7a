/*
 * Backs the detail pager. setWallpapers fills the adapter and tells loadMore whether server pages
 * exist. Pages come from getServerInfo while Paging tracks the last one. The adapter calls
 * downloadVideo to cache videos for playback. downloadWallpaper and applyImage work on io threads
 * and report through LiveData on the main thread. Favorites are read and written in the
 * WallpaperDao. All subscriptions except downloadVideo's and toggleFavorite's go into disposables.
 */
package com.bridatia.video.wallpapers.ui.details;

import android.app.WallpaperManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.analytics.AnalyticsTracker;
import app.data.local.cache.CacheStore;
import app.data.local.db.dao.WallpaperDao;
import app.data.repository.ContentRepository;
import app.details.DetailOwner;
import app.details.ServerInfoMapper;
import app.details.WallpaperPagerAdapter;
import app.live.wallpaper.core.data.storage.WallpaperStorage;
import app.ui.viewmodel.BaseDialogViewModel;
import app.util.api.ApiConstants;
import app.wallpaper.list.CategoryType;

import com.bridatia.video.wallpapers.App;
import com.bridatia.video.wallpapers.data.model.ListWallpapersModel;
import com.bridatia.video.wallpapers.data.model.ServerInfoModel;
import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase;
import com.bridatia.video.wallpapers.ui.main.fragment.MainFragmentViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import androidx.lifecycle.MutableLiveData;

/**
 * Detail screen: the wallpapers of the pager (more pages from the server for a category), their
 * downloads, favorites and the applying of a wallpaper.
 */
public class DetailViewModel extends BaseDialogViewModel {
    public final ContentRepository api;
    public final AppDatabase database;
    public final CacheStore storage;
    public final WallpaperPagerAdapter adapter;
    public final Paging paging = new Paging();
    /** Set once the locally built page has stood in for an empty server answer. */
    public boolean fallbackLoaded;
    /**
     * Guards against a second loadMore while one is in flight. doFinally resets it.
     */
    public boolean loadingMore;
    public CategoryType screenType = CategoryType.DETAIL;
    public String categoryId;
    /** Downloads asked for by the user (save, share, set): request code and wallpaper, or null. */
    public final MutableLiveData<Pair<Integer, WallpaperModel>> downloadResult = new MutableLiveData<>();
    /** Downloads made to apply a wallpaper: screen code and wallpaper, or null. */
    public final MutableLiveData<Pair<Integer, WallpaperModel>> applyResult = new MutableLiveData<>();
    /** Whether the wallpaper on screen is a favorite. */
    public final MutableLiveData<Boolean> favoriteState = new MutableLiveData<>();
    /** Outcome of applying a picture wallpaper. */
    public final MutableLiveData<Boolean> applyState = new MutableLiveData<>();

    /** Server pages of the category shown; currentPage is the last one loaded (0 for none). */
    public static final class Paging {
        public int page;
        public boolean hasMore = true;

        public int currentPage() {
            return page;
        }
    }

    public DetailViewModel(ContentRepository api, AppDatabase database, CacheStore storage) {
        this.api = api;
        this.database = database;
        this.storage = storage;
        // The adapter gets downloadVideo as its callback for a page's video.
        this.adapter = new WallpaperPagerAdapter(this::downloadVideo);
    }

    public void setWallpapers(List<WallpaperModel> wallpapers, CategoryType type, String categoryId) {
        this.screenType = type;
        this.categoryId = categoryId;
        // The type and id decide whether loadMore can page. Only CATEGORY with an id does.
        adapter.setItems(wallpapers);
    }

    /** Asks the server for the category's next page and adds its new wallpapers to the pager. */
    public void loadMore() {
        if (loadingMore || !paging.hasMore || screenType != CategoryType.CATEGORY || categoryId == null || categoryId.isEmpty()) {
            return;
        }
        loadingMore = true;
        // The next server page. With none loaded, page is 0, so page 1 is asked for.
        final int page = paging.currentPage() + 1;
        String url = ApiConstants.INSTANCE.getServerInfoUrl(categoryId, page, storage.getGender());
        disposables.add(api.getServerInfo(url, intervalMillis)
                .map(new ServerInfoMapper<>(new DetailOwner(this)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loadingMore = false)
                .subscribe(response -> {
                    ServerInfoModel serverInfo = (ServerInfoModel) response;
                    List<WallpaperModel> added = new ArrayList<>();
                    for (ListWallpapersModel list : serverInfo.getServerInfo()) {
                        for (WallpaperModel wallpaper : list.getWallpapers()) {
                            // Duplicates against both the pager and this answer are dropped, as
                            // decided by WallpaperModel.equals.
                            if (!adapter.items.contains(wallpaper) && !added.contains(wallpaper)) {
                                added.add(wallpaper);
                            }
                        }
                    }
                    // The page is recorded even when it brought nothing new.
                    paging.page = page;
                    if (added.isEmpty()) {
                        // An answer with nothing new ends paging for good, and it is logged with
                        // the page number.
                        paging.hasMore = false;
                        AnalyticsTracker.companion.logEvent(AnalyticsTracker.EventType.EmptyDataInDetailScreen.name(), categoryId, null, page);
                        return;
                    }
                    adapter.items.addAll(added);
                    adapter.refresh();
                }, error -> paging.hasMore = true));
    }

    /**
     * Fetches the video of the page at position into the cache so it plays from the file; until
     * then, and when the fetch fails, it plays from the server.
     */
    public Disposable downloadVideo(final int position, final WallpaperModel wallpaper) {
        // Local wallpapers, and those with a non-empty local file, need nothing. An
        // already-disposed Disposable gives the caller something to dispose.
        if (wallpaper.isFromLocalStorage() || existing(wallpaper.getPathCacheFullVideo()) != null || existing(wallpaper.getPathCache()) != null) {
            return Disposables.disposed();
        }
        // The cache copy goes under cacheDir/videos with the same name as the storage file.
        final File target = new File(new File(App.getContext().getCacheDir(), "videos"), WallpaperStorage.instance.fileFor(App.getContext(), wallpaper).getName());
        return Single.fromCallable(() -> download(wallpaper.getUrl(), target))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    wallpaper.setPathCache(file.getAbsolutePath());
                    // The player restarts only if the user is still on this page.
                    startIfCurrent(position);
                }, error -> {
                    // On failure the url becomes pathCache, so the page plays from the server.
                    wallpaper.setPathCache(wallpaper.getUrl());
                    startIfCurrent(position);
                });
    }

    private void startIfCurrent(int position) {
        if (adapter.getCurrentPosition() == position) {
            adapter.loadVideo(true);
        }
    }

    /**
     * Saves wallpaper in the app's wallpaper folder and posts (code, wallpaper) to applyResult when
     * forApply, else to downloadResult; (code, null) when it failed.
     */
    public void downloadWallpaper(final int code, final WallpaperModel wallpaper, final boolean forApply) {
        final MutableLiveData<Pair<Integer, WallpaperModel>> result = forApply ? applyResult : downloadResult;
        final Context context = App.getContext();
        emitResult$default(this, true, false, 3, null);
        disposables.add(Single.fromCallable(() -> {
                    // Local wallpapers and videos use the raw url, while pictures use toUrl(false,
                    // false).
                    String source = wallpaper.isFromLocalStorage() || wallpaper.isVideo() ? wallpaper.getUrl() : wallpaper.toUrl(false, false);
                    // Local files are used where they are and not copied.
                    File file = wallpaper.isFromLocalStorage() ? new File(source) : download(source, WallpaperStorage.instance.fileFor(context, wallpaper));
                    // Videos fill pathCacheFullVideo and pictures pathCache; localPath reads them
                    // in that order.
                    if (wallpaper.isVideo()) {
                        wallpaper.setPathCacheFullVideo(file.getAbsolutePath());
                    } else {
                        wallpaper.setPathCache(file.getAbsolutePath());
                    }
                    // Only server wallpapers are flagged and stored: inserted when new, or else
                    // have the downloaded flag updated.
                    if (!wallpaper.isFromLocalStorage()) {
                        wallpaper.setHasDownloaded(true);
                        WallpaperDao dao = database.wallpaperDao();
                        WallpaperModel stored = dao.getById(wallpaper.getId());
                        if (stored == null) {
                            dao.insert(wallpaper).blockingAwait();
                        } else {
                            dao.updateDownloaded(wallpaper.getId(), true).blockingAwait();
                        }
                    }
                    return wallpaper;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::clearState)
                .subscribe(saved -> result.setValue(new Pair<>(code, saved)),
                        error -> result.setValue(new Pair<Integer, WallpaperModel>(code, null))));
        // Code 100 is logged as a share and any other code as a download. This happens when asked,
        // before the result arrives.
        AnalyticsTracker.companion.logEvent((code == 100 ? AnalyticsTracker.EventType.ShareWallpaper : AnalyticsTracker.EventType.DownloadWallpaper).name(), wallpaper.getId(), wallpaper.getName(), 1L);
    }

    /**
     * Sets the downloaded picture wallpaper on the home screen (screen 1), the lock screen (2) or
     * both (3); applyState tells how it went.
     */
    public void applyImage(final WallpaperModel wallpaper, final int screen) {
        final Context context = App.getContext();
        emitResult$default(this, true, false, 3, null);
        disposables.add(Completable.fromAction(() -> {
                    WallpaperManager manager = WallpaperManager.getInstance(context);
                    // Reads pathCache. A wallpaper not downloaded yet makes the stream fail, and
                    // applyState becomes false.
                    try (InputStream in = new FileInputStream(wallpaper.getPathCache())) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Screen 1 selects home and 2 the lock screen; any other value, 3 for
                            // instance, sets both.
                            int which = screen == 1 ? WallpaperManager.FLAG_SYSTEM
                                    : screen == 2 ? WallpaperManager.FLAG_LOCK
                                    : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
                            // A null crop uses the whole image, and true allows the system to back
                            // it up.
                            manager.setStream(in, null, true, which);
                        } else {
                            // Before Android N there is no lock screen flag, so screen is ignored
                            // and the home wallpaper is set.
                            manager.setStream(in);
                        }
                    }
                    // Recorded only when the stream was set without error.
                    storage.setWallpaperType(1);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::clearState)
                .subscribe(() -> applyState.setValue(Boolean.TRUE), error -> applyState.setValue(Boolean.FALSE)));
        // The screen code is logged as the event's value.
        AnalyticsTracker.companion.logEvent(AnalyticsTracker.EventType.SetWallpaper.name(), wallpaper.getId(), wallpaper.getName(), screen);
    }

    /** Reads whether wallpaper is a favorite into favoriteState. */
    public void loadFavoriteState(final WallpaperModel wallpaper) {
        disposables.add(Single.fromCallable(() -> {
                    WallpaperModel stored = database.wallpaperDao().getById(wallpaper.getId());
                    return stored != null && stored.isFavorite();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favorite -> {
                    wallpaper.setFavorite(favorite);
                    favoriteState.setValue(favorite);
                }, error -> favoriteState.setValue(wallpaper.isFavorite())));
    }

    public void toggleFavorite(final WallpaperModel wallpaper) {
        // The flag and the UI change at once, before the database write. Write errors are dropped,
        // so both keep the new state.
        final boolean favorite = !wallpaper.isFavorite();
        wallpaper.setFavorite(favorite);
        favoriteState.setValue(favorite);
        final WallpaperDao dao = database.wallpaperDao();
        disposables.add(Completable.fromAction(() -> {
                    // A wallpaper not stored yet is inserted with its new flag; otherwise only the
                    // flag is updated.
                    if (dao.getById(wallpaper.getId()) == null) {
                        dao.insert(wallpaper).blockingAwait();
                    } else {
                        dao.updateFavorite(wallpaper.getId(), favorite).blockingAwait();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> { }));
        // Only adding a favorite is logged.
        if (favorite) {
            AnalyticsTracker.companion.logEvent(AnalyticsTracker.EventType.FavoriteWallpaper.name(), wallpaper.getId(), wallpaper.getName(), 1L);
        }
    }

    /** The wallpapers of the locally built page: the live wallpapers bundled with the app. */
    public static List<WallpaperModel> toWallpapers(DetailViewModel viewModel) {
        return MainFragmentViewModel.loadBundledVideos();
    }

    private static File existing(String path) {
        // http addresses are never local. "file:" URIs are turned into paths, and empty files
        // count as missing.
        if (path == null || path.startsWith("http")) {
            return null;
        }
        File file = new File(path.startsWith("file:") ? Uri.parse(path).getPath() : path);
        return file.exists() && file.length() > 0 ? file : null;
    }

    /**
     * Copies source (http(s) address, content: or file path) to target, through a temporary file;
     * a target already there is kept as it is.
     */
    public static File download(String source, File target) throws IOException {
        if (source == null) {
            throw new IOException("No address to download");
        }
        // A non-empty target is returned without reading the source at all.
        if (target.exists() && target.length() > 0) {
            return target;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        // Data goes to target.part and is renamed only after a full copy, so an interrupted
        // download never leaves a partial target.
        File partial = new File(target.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            InputStream in;
            if (source.startsWith("http")) {
                connection = (HttpURLConnection) new URL(source).openConnection();
                // Connect and read each time out after 30 seconds.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                // Any code outside 2xx throws. For example, 404 / 100 = 4 throws, while 204
                // passes.
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + source);
                }
                in = connection.getInputStream();
            } else if (source.startsWith("content:")) {
                in = App.getContext().getContentResolver().openInputStream(Uri.parse(source));
            } else {
                in = new FileInputStream(source.startsWith("file:") ? Uri.parse(source).getPath() : source);
            }
            // openInputStream can return null for a content URI, and that is turned into an
            // IOException here.
            if (in == null) {
                throw new IOException("Cannot read " + source);
            }
            // Both streams are closed before the rename, even when the copy throws.
            try (InputStream input = in; OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[16384];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (!partial.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
            return target;
        } finally {
            // Removes a leftover part file; after a successful rename no part file is left.
            partial.delete();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Ends the adapter's video downloads and frees its player, which the base cleanup does not
        // cover.
        adapter.getDisposables().dispose();
        if (adapter.getVideoPlayer() != null) {
            adapter.getVideoPlayer().release();
        }
    }
}
