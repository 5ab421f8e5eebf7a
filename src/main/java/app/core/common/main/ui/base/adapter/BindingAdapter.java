/*
 * Generic RecyclerView adapter that turns each item of data into a data-binding row.
 * onCreateViewHolder inflates the layout that itemLayout returns for the view type and wraps the
 * binding in a BindingViewHolder. onBindViewHolder passes that binding, the item and its position
 * to bindHolder, then flushes the bindings at once. setData replaces the whole list, clears the
 * inherited loading flag and redraws every row, so the item count is always the size of data.
 */
package app.core.common.main.ui.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * List adapter whose items are bindings: itemLayout gives the layout of a view type, bindHolder
 * fills a binding with the item at a position.
 */
public class BindingAdapter<T, B extends ViewDataBinding> extends BaseCategoryAdapter<BindingAdapter.BindingViewHolder<B>> {

    /**
     * Maps a view type to the layout resource inflated for it; it is called once per new holder,
     * not on every bind.
     */
    public final Function1<Integer, Integer> itemLayout;

    public final Function3<B, T, Integer, Unit> bindHolder;

    /**
     * The adapter owns this list. setData copies the caller's items into it, so later changes to
     * the caller's list are not seen until setData is called again.
     */
    public final List<T> data = new ArrayList<>();

    /** Called with the position and the item of a clicked row, by the listeners subclasses set. */
    public Function2<Integer, T, ?> onItemClick;

    public BindingAdapter(Function1<Integer, Integer> itemLayout, Function3<B, T, Integer, Unit> bindHolder) {
        this.itemLayout = itemLayout;
        this.bindHolder = bindHolder;
    }

    public void setData(List<? extends T> items) {
        // The list is cleared before adding, so it is replaced rather than appended to; an empty
        // items list leaves the adapter with no rows.
        data.clear();
        data.addAll(items);
        loading = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public BindingViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemLayout.invoke(viewType), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<B> holder, int position) {
        bindHolder.invoke(holder.binding, data.get(position), position);
        // Runs the pending bindings now instead of on the next frame, so the row shows the new
        // item before RecyclerView measures and draws it.
        holder.binding.executePendingBindings();
    }

    public static class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

        public final B binding;

        public BindingViewHolder(B binding) {
            // The binding's root view becomes the holder's item view.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
