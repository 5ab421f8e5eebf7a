/*
 * Holds final references to the twelve views of the login layout, each assigned once from the
 * arguments a subclass passes in. It does no view lookup or binding of its own; the subclass does
 * all of that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bridatia.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBindingBase extends ViewDataBinding {
    public final ImageView appIcon;
    public final TextView appName;
    public final ImageView bgView;
    /**
     * Receives the view the subclass reads from the btnProceed slot, so the field name differs
     * from the view id.
     */
    public final MaterialButton proceedButton;
    public final TextView introText;
    public final TextInputLayout nameInput;
    public final TextView nameInputTitle;
    public final ImageView nextIcon;
    public final ProgressBar progressBar;
    public final ImageView smallAppIcon;
    public final StatusBarView statusBar;
    public final TextView userWelcomeText;

    /**
     * Several parameters share a type, such as appIcon, bgView, nextIcon and smallAppIcon as
     * ImageView. Passing those in the wrong order still compiles but puts the wrong view in a
     * field.
     */
    public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView appIcon, TextView appName, ImageView bgView, MaterialButton proceedButton,
        TextView introText, TextInputLayout nameInput, TextView nameInputTitle, ImageView nextIcon,
        ProgressBar progressBar, ImageView smallAppIcon, StatusBarView statusBar,
        TextView userWelcomeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.appName = appName;
        this.bgView = bgView;
        this.proceedButton = proceedButton;
        this.introText = introText;
        this.nameInput = nameInput;
        this.nameInputTitle = nameInputTitle;
        this.nextIcon = nextIcon;
        this.progressBar = progressBar;
        this.smallAppIcon = smallAppIcon;
        this.statusBar = statusBar;
        this.userWelcomeText = userWelcomeText;
    }
}
