/*
 * Saves the switch state as the notification setting in the fragment's CacheStore, then asks
 * MainActivity's view model to reschedule notifications.
 */
package app.ui.suggestion;

import android.widget.CompoundButton;

import app.data.local.cache.CacheStore;

import com.bridatia.video.wallpapers.ui.main.MainActivity;
import com.bridatia.video.wallpapers.ui.main.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AutoChangeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SuggestionFragment fragment;

    public AutoChangeToggleListener(SuggestionFragment suggestionFragment) {
        this.fragment = suggestionFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CacheStore cacheStore = this.fragment.localStorage;
        if (cacheStore != null) {
            cacheStore.setNotificationEnabled(isChecked);
            androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
            // When the host is not MainActivity, the setting is still saved but nothing is
            // rescheduled.
            MainActivity mainActivity = (MainActivity) (!(activity instanceof MainActivity) ? null : activity);
            if (mainActivity != null) {
                ((MainViewModel) mainActivity.getViewModel()).scheduleNotifications();
            }
            return;
        }
        // Reached only when localStorage was never set. It throws
        // UninitializedPropertyAccessException naming the property, so the throw after it never
        // runs.
        Intrinsics.throwUninitializedPropertyAccessException("localStorage");
        throw null;
    }
}
