/*
 * Lays out categories in a grid where each category takes four consecutive positions: a header
 * with its name, then three preview cards from its first data items. Dividing the position by 4
 * and taking the remainder drives span size, view type and binding alike, so these methods and
 * getItemCount must stay in step. Cards load images through requestManager with defaultOptions and
 * report clicks through onItemClickListener, all from the base adapter.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseGridAdapter
import app.base.adapter.holder.BindingViewHolder
import app.live.wallpaper.core.ui.wallpaper.adapter.WallpaperAdapter
import app.ui.binding.ItemCollectionBindingBase
import app.ui.binding.ItemMainBindingBase
import com.bridatia.video.wallpapers.data.model.CategoryModel
import app.util.AppUtils

class CategoryAdapter: BaseGridAdapter<CategoryModel>() {
    var aspectRatio = 1.4857143f
    /**
     * The value 1 is used both as the header's view type and as the header's span size in
     * getSpanSize.
     */
    val collectionViewType: Int = 1

    /**
     * Header positions 0, 4, 8 and so on get a span of 1, and every card position uses the base
     * span size.
     */
    override fun getSpanSize(position: Int): Int {
        return if (position % 4 == 0) {
            collectionViewType
        } else {
            super.getSpanSize(position)
        }
    }

    // Each category takes one header row followed by three preview items.
    override fun getItemCount(): Int {
        return items.size + items.size * 3
    }

    /**
     * mainViewType comes from the base adapter, and onCreateViewHolder treats anything other than
     * collectionViewType as a card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position % 4 == 0) {
            collectionViewType
        } else {
            mainViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // p is the category index. For example, positions 4 to 7 all map to category 1.
        val p = position / 4
        when (holder) {
            is WallpaperAdapter.MainItemViewHolder -> {
                val v = items[p]
                val b = holder.dataBinding
                // This is the card index inside the category, skipping the header. Position 7
                // gives 7 - 4 - 1 = 2, the third card of category 1.
                val newP = position - p * 4 - 1
                // A category with fewer than three data items clears a reused holder's image and
                // click listener and returns.
                val data = v.data.getOrNull(newP) ?: return run {
                    b.cardRoot.setOnClickListener(null)
                    requestManager.clear(b.imageView)
                }
                b.cardRoot.setOnClickListener {
                    // The listener receives the card index and the whole category model, not the
                    // single data item.
                    this@CategoryAdapter.onItemClickListener?.invoke(it, newP, v)
                }
                requestManager
                    .load(data.toUrl())
                    .apply(defaultOptions())
                    .into(b.imageView)

                // moreItemView is shown only on the third card, where newP is 2, and is hidden on
                // the first two.
                AppUtils.setGone(b.moreItemView, newP != 2)
            }

            is CollectionHolder -> {
                // A missing category sets the name to null instead of throwing.
                holder.dataBinding.collectionName.text = items.getOrNull(p)?.name
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == collectionViewType) {
            val view = ItemCollectionBindingBase.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            CollectionHolder(view)
        } else {
            val view = ItemMainBindingBase.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            // Rounded 16 dp corners and the hidden favorite and live-photo icons are set once per
            // holder, because binding never touches them.
            val holder = WallpaperAdapter.MainItemViewHolder(view)
            view.cardRoot.radius = AppUtils.dpToPxFloat(16f)
            AppUtils.setGone(view.favoriteStatus, true)
            AppUtils.setGone(view.statusLivePhotoView, true)
            return holder
        }
    }

    /**
     * No position is forced to span the full row.
     */
    override fun isFullSpanEnabled(): Boolean {
        return false
    }

    class CollectionHolder(binding: ItemCollectionBindingBase) :
        BindingViewHolder<CategoryModel, ItemCollectionBindingBase>(binding)


    override fun getItemAspectRatio(): Float {
        return aspectRatio
    }
}
