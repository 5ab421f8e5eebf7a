/*
 * Drives a paged list of categories. The view model owns a CategoryAdapter whose refresh listener
 * starts a background load of more categories. Each load runs on the io scheduler and delivers its
 * result to the success or error consumer on the main thread. Every subscription is tracked in the
 * inherited disposables. A static helper fills a category with a short preview of its wallpapers.
 */
package com.bridatia.video.wallpapers.ui.collection

import app.category.CategoryAdapter
import app.category.LoadMoreCategoriesTask
import app.category.MoreCategoriesErrorConsumer
import app.category.MoreCategoriesSuccessConsumer
import app.ui.viewmodel.BaseDialogViewModel
import retrofit2.Response
import com.bridatia.video.wallpapers.data.api.ResponseModel
import com.bridatia.video.wallpapers.data.model.CategoryModel
import app.core.common.main.ui.base.adapter.BaseCategoryAdapter
import app.data.repository.ContentRepository
import app.data.local.cache.CacheStore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CollectionViewModel(@JvmField val api: ContentRepository, @JvmField val storage: CacheStore) : BaseDialogViewModel() {

    @JvmField val pager: CategoryAdapter = CategoryAdapter()

    @JvmField val categories: MutableList<CategoryModel> = mutableListOf<CategoryModel>()


    init {
        // Marks more pages as available before any load has run.
        pager.hasMore = true
        pager.refreshListener = object : BaseCategoryAdapter.RefreshListener {
            override fun onRefresh() {
                // Each refresh adds a new subscription to the inherited composite, so it can be
                // disposed together with the others.
                disposables.add(
                    Single.fromCallable(LoadMoreCategoriesTask<Any>(this@CollectionViewModel))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            MoreCategoriesSuccessConsumer<Any>(
                                this@CollectionViewModel
                            ),
                            MoreCategoriesErrorConsumer<Any>(
                                this@CollectionViewModel
                            )
                        )
                )
            }

        }
    }

    companion object {
        /**
         * Copies at most the first three wallpapers from a successful, non-null body into
         * category.data, then reports whether the category holds exactly three. An empty category
         * and a body of five gives three added and true. A category that already holds two ends
         * with five and returns false. A failed response adds nothing and only checks the existing
         * size.
         */
        @JvmStatic
        fun loadCategoryWallpapers(model: CollectionViewModel, category: CategoryModel, response: Response<ResponseModel<com.bridatia.video.wallpapers.data.model.WallpaperModel>>): Boolean {
            if (response.isSuccessful) {
                val body = response.body();
                if (body != null) {
                    var count = 0;
                    for (data in body.data) {
                        if (count == 3) break;
                        category.data.add(data)
                        count++;
                    }
                }
            }
            return category.data.size == 3
        }
    }
}
