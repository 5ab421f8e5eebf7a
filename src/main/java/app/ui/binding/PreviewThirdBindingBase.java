package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to the date and hour text views of its preview layout, each set once from
 * the subclass's arguments, with date before hour.
 */
public abstract class PreviewThirdBindingBase extends ViewDataBinding {
    public final TextView previewDate;
    public final TextView previewHour;

    public PreviewThirdBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        TextView previewDate, TextView previewHour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewDate = previewDate;
        this.previewHour = previewHour;
    }
}
