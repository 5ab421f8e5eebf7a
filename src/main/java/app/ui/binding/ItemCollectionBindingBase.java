/*
 * Keeps the TextView reference for the collection item layout and offers a static inflate that
 * builds the binding through the library's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridatia.video.wallpapers.R;

public abstract class ItemCollectionBindingBase extends ViewDataBinding {
    public final TextView collectionName;

    public static ItemCollectionBindingBase inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // The cast succeeds only if the binding the library creates for item_collection_view
        // extends this class; attachToRoot keeps its usual LayoutInflater meaning.
        return (ItemCollectionBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_collection_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ItemCollectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        TextView collectionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectionName = collectionName;
    }
}
