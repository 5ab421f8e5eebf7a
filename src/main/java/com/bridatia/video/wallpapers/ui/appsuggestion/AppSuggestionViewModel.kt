/*
 * Supplies a grid of suggested apps for a dialog. The view model holds the repository and cache it
 * was given, a column count of 4, and an adapter that binds each MoreAppModel into an
 * item_more_app row.
 */
package com.bridatia.video.wallpapers.ui.appsuggestion

import app.core.common.main.databinding.ItemMoreAppBinding
import app.ui.suggestion.ItemClickListener
import app.ui.viewmodel.BaseDialogViewModel
import com.bridatia.video.wallpapers.R
import com.bridatia.video.wallpapers.data.model.MoreAppModel
import app.core.common.main.ui.base.adapter.BindingAdapter
import app.data.repository.ContentRepository
import app.data.local.cache.CacheStore

class AppSuggestionViewModel(@JvmField val api: ContentRepository, @JvmField val storage: CacheStore) : BaseDialogViewModel() {

    @JvmField val columnCount = 4
    /**
     * itemLayout ignores the view type, so all rows share one layout, and bindHolder does not use
     * the row index.
     */
    @JvmField val adapter: BindingAdapter<MoreAppModel, ItemMoreAppBinding> = AppSuggestionAdapter(
        itemLayout = { R.layout.item_more_app },
        bindHolder = { binding, data, _ -> binding.setModel(data) })

    class AppSuggestionAdapter(
        itemLayout: (Int) -> Int,
        bindHolder: (ItemMoreAppBinding, MoreAppModel, Int) -> Unit)
        : BindingAdapter<MoreAppModel, ItemMoreAppBinding>(itemLayout, bindHolder) {

        // Load more is switched off, so the list shows only the items it is given.
        override fun isLoadMoreEnabled(): Boolean = false

        override fun onBindViewHolder(holder: BindingAdapter.BindingViewHolder<ItemMoreAppBinding>, position: Int) {
            super.onBindViewHolder(holder, position)
            // The listener is set again on every bind, so a recycled row's click listener carries
            // the position it was last bound to.
            holder.binding.clickableView.setOnClickListener(ItemClickListener(this, position))
        }
    }
}
