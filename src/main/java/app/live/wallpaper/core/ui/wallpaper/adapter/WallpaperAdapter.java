/*
 * Binds wallpaper models into a grid of portrait cards, loading each image with Glide through the
 * request manager held by the base list adapter. Taps go to itemClickListener and then the
 * ScrollCallback, and long taps go to deleteListener. Paging is triggered from two places, binding
 * a position and scrolling down, and both go through checkLoadMore, which reaches the base class
 * only on category and couple screens. The scroll listener is added on attach and removed on
 * detach, and it pauses Glide during flings. Card height is derived from the grid width, span
 * count and spacing when each holder is created.
 */
package app.live.wallpaper.core.ui.wallpaper.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.holder.BindingViewHolder;
import app.ui.binding.ItemMainBindingBase;
import app.wallpaper.common.adapter.BaseListAdapter;
import app.wallpaper.list.CategoryType;

import com.bridatia.video.wallpapers.data.model.WallpaperModel;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Grid of wallpaper cards. A click opens the wallpaper, a long click asks to delete it; the last
 * card coming on screen asks the callback for the next page on the paged screens (category and
 * couple lists).
 */
public class WallpaperAdapter extends BaseListAdapter<WallpaperModel, WallpaperAdapter.MainItemViewHolder> {

    /** Card height over card width. */
    public static final float ASPECT_RATIO = 1.7777778f;

    /**
     * Decides paging (category and couple screens) and whether every card shows the favorite mark
     * (favorite screen). It is public and mutable, so a change takes effect from the next bind or
     * scroll.
     */
    public CategoryType screenType;

    /**
     * Receives every item click, after itemClickListener, and every load-more request. It is never
     * null-checked, so the constructor must be given a real callback.
     */
    public final ScrollCallback scrollListener;

    /** The gap the grid's item decoration draws around each card, in pixels. */
    public int spacing;

    /**
     * Defaults to 2 and is replaced by the grid's span count on attach. Card width is divided by
     * it.
     */
    public int spanCount = 2;

    /**
     * Optional. Receives the clicked view, its adapter position read at click time, and the bound
     * model.
     */
    public Function3<View, Integer, WallpaperModel, Unit> itemClickListener;

    /**
     * Optional. When it is null a long click is not consumed, so other long-click handling still
     * runs.
     */
    public Function1<WallpaperModel, Unit> deleteListener;

    /**
     * A single instance, so the object removed on detach is the same one that was added on attach.
     */
    public final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            WallpaperAdapter.this.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            WallpaperAdapter.this.onScrolled(recyclerView, dx, dy);
        }
    };

    public WallpaperAdapter(CategoryType screenType, ScrollCallback scrollListener) {
        this.screenType = screenType;
        this.scrollListener = scrollListener;
    }

    public boolean isPaged() {
        return screenType == CategoryType.CATEGORY || screenType == CategoryType.COUPLE;
    }

    @Override
    public void checkLoadMore(int position) {
        // Non-paged screens never request more, whatever position is bound or scrolled to.
        if (isPaged()) {
            super.checkLoadMore(position);
        }
    }

    @Override
    public void onLoadMore() {
        scrollListener.onLoadMore();
    }

    /** Pauses image loads while the list flings and resumes them when it settles or is dragged. */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Until a request manager is set there is nothing to pause or resume.
        RequestManager manager = requestManager;
        if (manager == null) {
            return;
        }
        // Only a fling (settling) pauses loads. Dragging or going idle resumes them, so images
        // load as soon as the user slows or touches the list.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            manager.pauseRequests();
        } else {
            manager.resumeRequests();
        }
    }

    /** Scrolling down to the last card asks for the next page. */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls in a grid check the last visible position, so scrolling back up
        // never asks for another page.
        if (dy > 0 && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            checkLoadMore(((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Reading the span count here keeps card widths in step with the layout manager the
            // grid actually uses.
            spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        }
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Removing the listener stops scroll events reaching this adapter once it leaves the list.
        recyclerView.removeOnScrollListener(onScrollListener);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public MainItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMainBindingBase binding = ItemMainBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The width left after spacing * (spanCount + 1) gaps is split evenly across the spans.
        // For example, a 1080 px parent with spacing 24 and 2 spans gives (1080 - 72) / 2 = 504
        // px, so the height is (int)(504 * 1.7777778) = 896. Math.max guards against a span count
        // of 0.
        int width = (parent.getWidth() - spacing * (spanCount + 1)) / Math.max(1, spanCount);
        // Before the parent is laid out its width is 0, which makes this width 0 or negative. In
        // that case the layout's own height is kept.
        if (width > 0) {
            ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
            if (params != null) {
                params.height = (int) (width * ASPECT_RATIO);
            }
        }
        return new MainItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MainItemViewHolder holder, int position) {
        // The model is captured at bind time, so both handlers act on the item bound here.
        final WallpaperModel model = items.get(position);
        ItemMainBindingBase binding = holder.dataBinding;
        binding.moreItemView.setVisibility(View.GONE);
        binding.statusLivePhotoView.setVisibility(model.isVideo() ? View.VISIBLE : View.GONE);
        // On the favorite screen every card shows the mark; elsewhere only favorites show it.
        binding.favoriteStatus.setVisibility(screenType == CategoryType.FAVORITE || model.isFavorite() ? View.VISIBLE : View.GONE);
        if (requestManager != null) {
            // AUTOMATIC lets Glide choose what to keep on disk for each source, and centerCrop
            // fills the fixed-ratio card.
            requestManager.load(model.toUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop())
                    .into(binding.imageView);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = holder.getAdapterPosition();
                // A holder that is being removed or is not yet laid out has no position, and the
                // click is then dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.invoke(view, adapterPosition, model);
                }
                scrollListener.onItemClick(model);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (deleteListener == null) {
                    return false;
                }
                deleteListener.invoke(model);
                return true;
            }
        });
        // Binding also checks paging, so the next page is requested even when the last card
        // appears without any scroll event.
        checkLoadMore(position);
    }

    @Override
    public void onViewRecycled(MainItemViewHolder holder) {
        if (requestManager != null) {
            // Clearing cancels any pending load and releases the image, so a recycled card never
            // shows an old wallpaper after it is rebound.
            requestManager.clear(holder.dataBinding.imageView);
        }
        super.onViewRecycled(holder);
    }

    /**
     * Supplied by the hosting screen through the constructor. It receives taps and the page
     * requests forwarded by onLoadMore.
     */
    public interface ScrollCallback {
        void onItemClick(WallpaperModel model);

        void onLoadMore();
    }

    public static class MainItemViewHolder extends BindingViewHolder<WallpaperModel, ItemMainBindingBase> {
        public MainItemViewHolder(ItemMainBindingBase binding) {
            super(binding);
        }
    }
}
