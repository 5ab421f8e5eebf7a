/*
 * Keeps a generated binding and hands its root view to RecyclerView as the item view, so binding
 * goes through dataBinding's fields.
 */
package app.base.adapter.holder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder over a binding; T is the type of the item the holder shows.
 */
public class BindingViewHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final B dataBinding;

    public BindingViewHolder(B dataBinding) {
        super(dataBinding.getRoot());
        this.dataBinding = dataBinding;
    }
}
