/*
 * Keeps a list of items for a GridLayoutManager, turning a per-position items-per-row count into
 * span sizes and stretching main-type items to a fixed aspect ratio. The span lookup is installed
 * on attach and reads the layout manager present then; sizing happens as each holder attaches,
 * before the base class checks whether to load more. setItems and addItems clear the base loading
 * flag and report the new batch to onLoadMoreListener.
 */
package app.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.main.ui.base.adapter.BaseCategoryAdapter;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Grid adapter over a list of items. getSpanSize(position) tells how many items share the row of
 * that position (the grid's span count by default, 1 for an item that fills its row); items of
 * the main view type get a height of their width times getItemAspectRatio().
 */
public abstract class BaseGridAdapter<T> extends BaseCategoryAdapter<RecyclerView.ViewHolder> {

    public final List<T> items = new ArrayList<>();

    /**
     * Always 0; the base RecyclerView adapter returns view type 0 unless getItemViewType is
     * overridden, so by default every position is of the main type.
     */
    public final int mainViewType = 0;

    public RequestManager requestManager;

    /** The gap the grid's item decoration draws around each item, in pixels. */
    public int itemSpacing;

    public Function3<View, Integer, T, Unit> onItemClickListener;

    /** Called with the new items each time items are set or added. */
    public Function1<List<? extends T>, Unit> onLoadMoreListener;

    /**
     * Set while attached and null after detach; getSpanCount falls back to 1 without it.
     */
    public RecyclerView recyclerView;

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void setItems(List<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
        // Clearing loading ends the pending request, so the next time the last position shows,
        // more can be asked for again.
        loading = false;
        notifyDataSetChanged();
        onItemsLoaded(newItems);
    }

    public void addItems(List<? extends T> newItems) {
        // Counted before adding so only the new range is announced as inserted.
        int oldCount = getItemCount();
        items.addAll(newItems);
        loading = false;
        notifyItemRangeInserted(oldCount, getItemCount() - oldCount);
        onItemsLoaded(newItems);
    }

    private void onItemsLoaded(List<? extends T> newItems) {
        Function1<List<? extends T>, Unit> listener = onLoadMoreListener;
        if (listener != null) {
            listener.invoke(newItems);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getSpanCount() {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        }
        // A single column when the adapter is not attached to a grid.
        return 1;
    }

    public int getSpanSize(int position) {
        // The default of spanCount items per row gives each item exactly one span.
        return getSpanCount();
    }

    /** When on, positions of any other view type than mainViewType fill their whole row. */
    public boolean isFullSpanEnabled() {
        return true;
    }

    public float getItemAspectRatio() {
        return 1.0f;
    }

    public RequestOptions defaultOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanCount = layoutManager.getSpanCount();
                    // Headers and other non-main types take every span while full span is on.
                    if (isFullSpanEnabled() && getItemViewType(position) != mainViewType) {
                        return spanCount;
                    }
                    // Items per row, clamped to [1, spanCount], become spans per item: with 6
                    // spans and getSpanSize 3, each item takes 6 / 3 = 2 spans.
                    int perRow = Math.max(1, Math.min(spanCount, BaseGridAdapter.this.getSpanSize(position)));
                    return spanCount / perRow;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (recyclerView != null && position != RecyclerView.NO_POSITION && holder.getItemViewType() == mainViewType
                && getItemAspectRatio() > 0f) {
            // Spacing is taken once per item plus once for the outer edge: 1080 px available,
            // spacing 12 and 3 per row give (1080 - 48) / 3 = 344 wide, and an aspect ratio of 1.5
            // makes it 516 tall.
            int perRow = Math.max(1, getSpanSize(position));
            int available = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
            // Skipped while the list has no measured width.
            if (available > 0) {
                int width = (available - itemSpacing * (perRow + 1)) / perRow;
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                int height = (int) (width * getItemAspectRatio());
                // Writes the params only when the height changes, sparing a layout request.
                if (params != null && params.height != height) {
                    params.height = height;
                    holder.itemView.setLayoutParams(params);
                }
            }
        }
        super.onViewAttachedToWindow(holder);
    }
}
