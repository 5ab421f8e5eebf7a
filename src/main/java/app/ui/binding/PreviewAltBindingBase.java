package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to the date and hour text views of its preview layout, assigned once from
 * the subclass's arguments in date-then-hour order.
 */
public abstract class PreviewAltBindingBase extends ViewDataBinding {
    public final TextView previewDate;
    public final TextView previewHour;

    public PreviewAltBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        TextView previewDate, TextView previewHour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewDate = previewDate;
        this.previewHour = previewHour;
    }
}
