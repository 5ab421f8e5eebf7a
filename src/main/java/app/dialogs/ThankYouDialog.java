/*
 * Shows a single OK button. The click builds the store link from this app's package name, opens it
 * through LinkOpener, logs a JumpToRateStore event with the value 5 and closes the dialog.
 */
package app.dialogs;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.link.LinkOpener;
import app.ui.dialog.BaseDialogFragment;

import com.bridatia.video.wallpapers.R;

/**
 * Thanks the user for a five-star rating; OK opens the app's store page.
 */
public class ThankYouDialog extends BaseDialogFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_thank_you;
    }

    @Override
    public void onContentViewCreated(View view) {
        view.findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageName = v.getContext().getPackageName();
                LinkOpener.open("https://play.google.com/store/apps/details?id=" + packageName);
                // The event is logged even when LinkOpener returned false, because its result is
                // not checked.
                AnalyticsTracker.companion.logEvent(AnalyticsTracker.EventType.JumpToRateStore.name(), null, "rating star", 5L);
                dismissAllowingStateLoss();
            }
        });
    }
}
