/*
 * Adapts ViewPager's instantiate and destroy calls to a holder model. instantiateItem maps the
 * pager position to an item position, takes a holder of that view type from the recycled pool or
 * creates one, binds it, adds its view and records it in holders. destroyItem removes the view,
 * unregisters the holder and returns it to the pool. The pager's object for each page is the
 * holder itself, which isViewFromObject matches by itemView. Because holder instances move back
 * and forth between holders and recycled, onBindViewHolder must set every view state afresh.
 */
package app.live.wallpaper.core.ui.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pager adapter built like a list adapter: pages are view holders made by onCreateViewHolder and
 * filled by onBindViewHolder, and a destroyed page's holder is recycled for the next page of its
 * view type. With loopEnabled and more than one item, the pager scrolls around without end.
 */
public abstract class FlexAdapter<T, VH extends FlexAdapter.FlexViewHolder> extends PagerAdapter {

    /** Page count used for looping; the pager should start near its middle. */
    public static final int LOOP_COUNT = 10000;

    public final List<T> items = new ArrayList<>();

    /** The holders of the pages that exist now, by pager position. */
    public final SparseArray<VH> holders = new SparseArray<>();

    /**
     * Pools of detached holders by view type; each list is used as a stack, so the last holder
     * destroyed is the first one reused.
     */
    public final SparseArray<List<VH>> recycled = new SparseArray<>();

    public boolean loopEnabled;

    public abstract VH onCreateViewHolder(ViewGroup container, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    /**
     * Receives the item position, not the pager position; by default every page has the same type.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /** Called when a page's holder leaves the pager, before it is kept for reuse. */
    public void onViewRecycled(VH holder) {
    }

    /** While false, getItemPosition keeps existing pages instead of rebuilding them. */
    public boolean isActive() {
        return true;
    }

    public int getItemCount() {
        return items.size();
    }

    public void setItems(T[] newItems) {
        setItems(Arrays.asList(newItems));
    }

    public void setItems(List<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
        // notifyDataSetChanged makes the pager call getItemPosition for each page; while isActive
        // is true, every page is rebuilt from the new items.
        notifyDataSetChanged();
    }

    /** Rebinds every page: each existing page is destroyed and built again. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** The holders of the pages that exist now. */
    public List<VH> activeHolders() {
        List<VH> result = new ArrayList<>(holders.size());
        for (int i = 0; i < holders.size(); i++) {
            result.add(holders.valueAt(i));
        }
        return result;
    }

    private int itemPositionOf(int pagerPosition) {
        // With 3 items, pager position 5000 maps to item 2 (5000 % 3); without looping the
        // position passes through unchanged.
        return isLooping() ? pagerPosition % getItemCount() : pagerPosition;
    }

    public boolean isLooping() {
        return loopEnabled && getItemCount() > 1;
    }

    @Override
    public int getCount() {
        // Looping reports LOOP_COUNT pages; with one item or none, the real count is used and
        // looping stays off.
        return isLooping() ? LOOP_COUNT : getItemCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int itemPosition = itemPositionOf(position);
        int viewType = getItemViewType(itemPosition);
        VH holder = null;
        List<VH> pool = recycled.get(viewType);
        if (pool != null && !pool.isEmpty()) {
            holder = pool.remove(pool.size() - 1);
        }
        if (holder == null) {
            holder = onCreateViewHolder(container, viewType);
        }
        // viewType and position are set before binding, so onBindViewHolder can read them and
        // destroyItem can pick the right pool later.
        holder.viewType = viewType;
        holder.position = itemPosition;
        onBindViewHolder(holder, itemPosition);
        container.addView(holder.itemView);
        // Keyed by pager position, not item position, so in loop mode two pages that show the same
        // item keep separate entries.
        holders.put(position, holder);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(ViewGroup container, int position, Object object) {
        VH holder = (VH) object;
        container.removeView(holder.itemView);
        // Removes the entry only when it still belongs to this holder, so a newer page already
        // stored at that position is kept.
        if (holders.get(position) == holder) {
            holders.remove(position);
        }
        // onViewRecycled runs after the view has left the container and before the holder joins
        // the pool.
        onViewRecycled(holder);
        List<VH> pool = recycled.get(holder.viewType);
        if (pool == null) {
            pool = new ArrayList<>();
            recycled.put(holder.viewType, pool);
        }
        pool.add(holder);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object instanceof FlexViewHolder && ((FlexViewHolder) object).itemView == view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged;
        // POSITION_UNCHANGED keeps the pages as they are.
        return isActive() ? POSITION_NONE : POSITION_UNCHANGED;
    }

    public static class FlexViewHolder {

        public final View itemView;

        public int viewType;

        /**
         * Stays -1 until the holder is first bound.
         */
        public int position = -1;

        public FlexViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
