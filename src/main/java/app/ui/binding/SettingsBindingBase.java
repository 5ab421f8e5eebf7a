/*
 * Holds final references to the sixteen views of the settings layout, each set once from the
 * matching constructor argument. It contains no lookup or binding logic. The subclass must supply
 * the views in the parameter order declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatia.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsBindingBase extends ViewDataBinding {
    public final RecyclerView appsRecyclerView;
    public final LinearLayout contactBlock;
    /**
     * Receives the view the subclass reads from the coupleWallTv slot, so the field name differs
     * from the view id.
     */
    public final TextView coupleWallText;
    public final CardView downloadButton;
    public final CardView favoriteButton;
    public final LinearLayout localImageBlock;
    public final TextView notificationSoundTitle;
    public final SwitchMaterial notificationSwitch;
    public final LinearLayout notificationSwitchBlock;
    public final LinearLayout optionsMenu;
    public final LinearLayout privacyPolicyBlock;
    public final ProgressBar progressBar;
    public final LinearLayout requestWallpaperBlock;
    public final LinearLayout resetBlock;
    public final StatusBarView statusBar;
    public final TextView titleText;

    /**
     * Parameters follow the alphabetical order of the field names, not the slot order of the id
     * map. Seven parameters are LinearLayout, and two are CardView, so swapping two of those, for
     * example favoriteButton and downloadButton, still compiles but wires the wrong view to each
     * field.
     */
    public SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView appsRecyclerView, LinearLayout contactBlock, TextView coupleWallText,
        CardView downloadButton, CardView favoriteButton, LinearLayout localImageBlock,
        TextView notificationSoundTitle, SwitchMaterial notificationSwitch,
        LinearLayout notificationSwitchBlock, LinearLayout optionsMenu,
        LinearLayout privacyPolicyBlock, ProgressBar progressBar,
        LinearLayout requestWallpaperBlock, LinearLayout resetBlock, StatusBarView statusBar,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appsRecyclerView = appsRecyclerView;
        this.contactBlock = contactBlock;
        this.coupleWallText = coupleWallText;
        this.downloadButton = downloadButton;
        this.favoriteButton = favoriteButton;
        this.localImageBlock = localImageBlock;
        this.notificationSoundTitle = notificationSoundTitle;
        this.notificationSwitch = notificationSwitch;
        this.notificationSwitchBlock = notificationSwitchBlock;
        this.optionsMenu = optionsMenu;
        this.privacyPolicyBlock = privacyPolicyBlock;
        this.progressBar = progressBar;
        this.requestWallpaperBlock = requestWallpaperBlock;
        this.resetBlock = resetBlock;
        this.statusBar = statusBar;
        this.titleText = titleText;
    }
}
