/*
 * Shows a one-time hint dialog whose button closes it. When the dialog goes away for any reason,
 * the listener runs at most once.
 */
package app.live.wallpaper.core.ui.dialog;

import android.view.View;

import app.ui.dialog.BaseDialogFragment;

import com.bridatia.video.wallpapers.R;

import kotlin.jvm.functions.Function0;

/**
 * First-use hint for the detail screen: how to browse, hide the controls and switch the preview.
 * The listener runs when the user closes it.
 */
public class IntroDialog extends BaseDialogFragment {
    public Function0<?> listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_intro;
    }

    @Override
    public void onContentViewCreated(View view) {
        view.findViewById(R.id.introButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets the button close the dialog even after the host
                // activity has saved its state.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDismissed() {
        // The listener is read and cleared before it runs, so a repeated dismissal callback can
        // never invoke the same listener twice.
        Function0<?> callback = listener;
        listener = null;
        if (callback != null) {
            callback.invoke();
        }
    }
}
