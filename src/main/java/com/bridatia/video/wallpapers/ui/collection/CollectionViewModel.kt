package com.bridatia.video.wallpapers.ui.collection

import app.core.common.main.ui.category.CategoryAdapter
import app.category.LoadMoreCategoriesTask
import app.category.MoreCategoriesErrorConsumer
import app.category.MoreCategoriesSuccessConsumer
import app.ui.viewmodel.BaseDialogViewModel
import b0.c0
import com.bridatia.video.wallpapers.data.api.ResponseModel
import com.bridatia.video.wallpapers.data.model.CategoryModel
import app.core.common.main.ui.base.adapter.BaseCategoryAdapter
import app.core.common.main.data.api.ContentRepository
import app.core.common.main.data.local.cache.CacheStore
import w.a.p

class CollectionViewModel(override val api: ContentRepository, override val storage: CacheStore) : BaseDialogViewModel() {

    val pager: CategoryAdapter = CategoryAdapter()

    val categories: MutableList<CategoryModel> = mutableListOf<CategoryModel>()


    /**
     * hasMore starts true so the pager asks for categories on its first refresh.
     */
    init {
        pager.hasMore = true
        // Each refresh starts a new LoadMoreCategoriesTask, whose result goes to the success or
        // error consumer.
        pager.refreshListener = object : BaseCategoryAdapter.RefreshListener {
            override fun onRefresh() {
                disposables.b(
                    p.h(LoadMoreCategoriesTask(this@CollectionViewModel))
                        .p(w.a.z.a.c)
                        .k(w.a.u.a.a.a())
                        .n(
                            MoreCategoriesSuccessConsumer(
                                this@CollectionViewModel
                            ),
                            MoreCategoriesErrorConsumer(
                                this@CollectionViewModel
                            )
                        )
                )
            }

        }
    }

    companion object {
        @JvmStatic
        fun loadCategoryWallpapers(model: CollectionViewModel, category: CategoryModel, response: c0<ResponseModel>): Boolean {
            if (response.a()) {
                val body: ResponseModel? = response.b;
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
