/*
 * Adds bulk replace and append on the inherited items list; each one clears the inherited loading
 * flag and notifies RecyclerView. Adapter positions map straight to item indexes.
 */
package app.wallpaper.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.live.wallpaper.core.ui.base.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * Recycler adapter whose rows are its items one to one.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, VH> {

    /** Replaces all items. */
    public void setData(List<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
        loading = false;
        // A full refresh, because old and new rows are not compared.
        notifyDataSetChanged();
    }

    /** Appends items after the last one. */
    public void addData(List<? extends T> newItems) {
        // Example: with 10 items, appending 5 notifies an insert of 5 rows at position 10.
        // newItems must not be null.
        int start = items.size();
        items.addAll(newItems);
        loading = false;
        notifyItemRangeInserted(start, newItems.size());
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /** The item index of an adapter position, or -1 when no item is at that position. */
    public int getDataIndex(int position) {
        // Example: with 4 items, position 3 maps to 3, while 4 and -1 map to -1.
        return position >= 0 && position < items.size() ? position : -1;
    }
}
