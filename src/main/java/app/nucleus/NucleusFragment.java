/*
 * Shows the privacy policy layout and wires its back button to navigateBack. It logs one Policy
 * analytics event each time the view is created.
 */
package app.nucleus;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.ui.binding.FragmentPrivacyBinding;
import app.ui.runnable.BaseFragment;
import app.ui.viewmodel.BaseDialogViewModel;

import com.bridatia.video.wallpapers.R;

/**
 * The privacy policy page.
 */
public final class NucleusFragment extends BaseFragment<FragmentPrivacyBinding, BaseDialogViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_privacy;
    }

    @Override
    public void onViewCreated(View view) {
        getDataBinding().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack();
            }
        });
        // This runs on every view creation, so returning to the page logs the event again.
        AnalyticsTracker.companion.logEvent(AnalyticsTracker.EventType.Policy.name(), null, null, 1L);
    }
}
