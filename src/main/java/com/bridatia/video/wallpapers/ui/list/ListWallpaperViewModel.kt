/*
 * Loads pages of wallpapers for a list screen and pushes each batch both into a ListScrollListener
 * adapter and into the wallpapers LiveData. There are two loading paths. fetchWallpapers chooses a
 * category request or a plain page request depending on categoryId, and fetchHashtagWallpapers
 * searches by a hashtag query built from config, the stored gender and the current page. The
 * adapter's load-more callback reruns one of these paths, picked by usePagination.
 * fetchHashtagWallpapers sets that flag, and nothing in this class clears it. Every fetch first
 * clears earlier subscriptions, so only one request is in flight, and the fetches share the page,
 * lastSuccessPage and hasLoaded counters.
 */
package com.bridatia.video.wallpapers.ui.list

import app.data.local.cache.CacheStore
import app.data.repository.ContentRepository
import app.live.wallpaper.core.ui.wallpaper.adapter.WallpaperAdapter
import app.ui.viewmodel.BaseDialogViewModel
import app.util.AppUtils
import app.wallpaper.list.CategoryType
import app.wallpaper.list.CategoryWallpapersRequest
import app.wallpaper.list.ListScrollListener
import app.wallpaper.list.ResponseErrorConsumer
import app.wallpaper.list.RefreshAction2
import app.wallpaper.list.RefreshAction3
import app.wallpaper.list.ShowLoadingOnDisposable2
import app.wallpaper.list.ShowLoadingOnDisposable3
import app.wallpaper.list.WallpaperErrorConsumer
import app.wallpaper.list.WallpaperListTypeToken
import app.wallpaper.list.WallpaperPageRequest
import app.wallpaper.list.WallpaperResponseConsumer
import app.wallpaper.list.WallpaperResponseConsumer2
import app.util.api.ApiConstants
import app.video.wallpaper.common.util.config.AppConfig
import com.bridatia.video.wallpapers.data.model.CategoryModel
import com.bridatia.video.wallpapers.data.model.WallpaperModel
import com.bridatia.video.wallpapers.di.storage.database.AppDatabase
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ListWallpaperViewModel(
    @JvmField val api: ContentRepository,
    @JvmField val storage: CacheStore,
    @JvmField val database: AppDatabase
) :
    BaseDialogViewModel() {
    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh, and the hashtag path moves
     * it forward only after a non-empty result.
     */
    @JvmField var page = 1
    @JvmField val wallpapers = MutableLiveData<List<WallpaperModel>>()
    /**
     * Holds the page value saved after the last successful hashtag load. That value has already
     * been advanced, so it is the next page to ask for, and errors roll page back to it.
     */
    @JvmField var lastSuccessPage = 1
    /**
     * Once a hashtag request has succeeded or failed, later requests skip the loading emit in
     * doOnSubscribe.
     */
    @JvmField var hasLoaded = false
    var usePagination = false
    /**
     * This initializer runs once, so the adapter keeps the category value it had at construction,
     * even if currentCategory is reassigned later.
     */
    @JvmField var currentCategory = CategoryType.CATEGORY
    @JvmField val adapter: ListScrollListener =
        ListScrollListener(currentCategory, object : WallpaperAdapter.ScrollCallback {
            override fun onItemClick(model: WallpaperModel) {
            }

            // Scrolling to the end loads the next page on whichever path was last chosen. It is
            // the hashtag path once fetchHashtagWallpapers has run.
            override fun onLoadMore() {
                if (usePagination) {
                    fetchHashtagWallpapers(false)
                } else {
                    fetchWallpapers(false, false)
                }
            }

        })
    @JvmField var categoryId = ""
    /**
     * Disposing, rather than clearing, stops the composite from keeping any subscription added
     * after the view model is gone.
     */
    override fun onCleared() {
        disposables.dispose()
        adapter.release()
    }

    fun fetchWallpapers(isRefresh: Boolean, skipAdapterUpdate: Boolean) {
        // Clearing cancels a request still in flight but leaves the composite usable, so the new
        // request below can be added.
        disposables.clear()

        if (isRefresh) {
            page = 1
        }
        if (categoryId == CategoryModel.VIDEO_CATEGORY_ID) {
            if (isRefresh) {
                page = 1
            }
            // The timer and the delay each add 200 ms, so a response reaches the main-thread
            // consumers at least 400 ms after subscription.
            disposables.add(
                Single.timer(200, TimeUnit.MILLISECONDS)
                    .flatMap(CategoryWallpapersRequest<Any, Any>(this) as io.reactivex.functions.Function<Long, io.reactivex.SingleSource<Any>>)
                    .delay(200, TimeUnit.MILLISECONDS)
                    .doOnSubscribe(ShowLoadingOnDisposable2<Any>(this))
                    .doFinally(RefreshAction2(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(WallpaperResponseConsumer2<Any>(this, isRefresh), ResponseErrorConsumer<Any>(this))
            )
        } else {

            if (isRefresh) {
                page = 1
            }

            // Any category other than the video one uses the generic page request and its own
            // loading, finish and error handlers.
            disposables.add(
                Single.timer(200, TimeUnit.MILLISECONDS)
                    .flatMap(WallpaperPageRequest<Any, Any>(this) as io.reactivex.functions.Function<Long, io.reactivex.SingleSource<Any>>)
                    .delay(200, TimeUnit.MILLISECONDS)
                    .doOnSubscribe(ShowLoadingOnDisposable3<Any>(this))
                    .doFinally(RefreshAction3(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(WallpaperResponseConsumer<Any>(this, isRefresh), WallpaperErrorConsumer<Any>(this))
            )
        }

        // This runs right after the subscription is set up, before any result can arrive. Callers
        // pass skipAdapterUpdate to refresh the data without the adapter's refresh state.
        if (isRefresh && !skipAdapterUpdate)
            adapter.startRefresh()

    }

    /**
     * Reads the bundled videos.json asset, swaps each {base} placeholder for ApiConstants' base
     * URL, and parses the text as a wallpaper list. Any exception gives an empty list.
     */
    fun loadVideos(): List<WallpaperModel> {
        return try {
            val jsonString: String =
                AppUtils.readAsset("videos.json")?.replace("{base}", ApiConstants.INSTANCE.baseUrl) ?: ""
            Gson().fromJson(jsonString, WallpaperListTypeToken().type)
        } catch (e: Exception) {
            ArrayList()
        }
    }



    fun fetchHashtagWallpapers(isRefresh: Boolean) {
        // Switches load-more to the hashtag path for the rest of this view model's use.
        usePagination = true
        if (isRefresh) {
            page = 1
        }

        disposables.clear()
        // The query is built before subscribing, so it carries the page value at the time of the
        // call, not at the time the request runs.
        val hashTagQuery = ApiConstants.buildHashTagQuery(AppConfig.current().hashTagCouple, storage.gender, page)

        disposables.add(
            Single.timer(100, TimeUnit.MILLISECONDS)
                .flatMap {
                    api.searchByHashTag(
                        hashTagQuery,
                        intervalMillis
                    )
                }
                .doOnSubscribe { disposable ->
                    if (!hasLoaded)
                        // Only before the first completed hashtag load does subscribing call
                        // emitResult.
                        `emitResult$default`(this, false, false, 3, null)
                }
                .doFinally { clearState() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->

                    // each wallpaper is listed together with its inverted variant
                    val list = ArrayList<WallpaperModel>()
                    // The list holds two entries per result, so 10 results give 20 adapter items.
                    res.data.forEach {
                        list.add(it)
                        list.add(it.invert())
                    }

                    // An empty response leaves page unchanged, so the next load-more asks for the
                    // same page again.
                    if (list.isNotEmpty())
                        page++
                    if (isRefresh) {
                        // A refresh replaces the adapter's items, and a load-more appends to them.
                        adapter.setData(list)
                    } else {
                        adapter.addData(list)
                    }
                    // The LiveData gets only this batch, not everything loaded so far.
                    wallpapers.setValue(list)
                    hasLoaded = true
                    lastSuccessPage = page
                }, { e ->
                    adapter.showLoadError()
                    hasLoaded = true
                    // Rolling back to the last successful value also undoes a refresh reset. For
                    // example, after pages 1 and 2 have loaded, lastSuccessPage is 3, so a failed
                    // refresh sets page back to 3, not 1.
                    page = lastSuccessPage
                })
        )
        if (isRefresh) adapter.startRefresh()
    }


}
