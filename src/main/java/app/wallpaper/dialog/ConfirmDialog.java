/*
 * Shows a yes/no dialog built from public fields that show() fills in before display.
 * onContentViewCreated copies those fields into the layout's views and wires both buttons to
 * finish. finish closes the dialog and then runs the matching callback. The Companion creates a
 * fresh dialog for each call, and a mask chooses which optional arguments fall back to null or
 * false.
 */
package app.wallpaper.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.ui.dialog.BaseDialogFragment;

import com.bridatia.video.wallpapers.R;

import kotlin.jvm.functions.Function0;
import app.util.AppUtils;

/**
 * Yes/no question: a message with an optional title, a negative and a positive button, each
 * running its action (if any) and closing the dialog.
 */
public class ConfirmDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion();

    /**
     * Set by show before the dialog is displayed; the views read them only when the content view
     * is created.
     */
    public String message;
    public String title;
    public String negativeText;
    public String positiveText;
    public boolean hideNegative;
    public Function0<?> onNegative;
    public Function0<?> onPositive;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void onContentViewCreated(View view) {
        TextView titleView = view.findViewById(R.id.confirmTitle);
        // A null title keeps whatever text the layout provides.
        if (title != null) {
            titleView.setText(title);
        }
        ((TextView) view.findViewById(R.id.confirmMessage)).setText(message);
        TextView negative = view.findViewById(R.id.confirmNegative);
        TextView positive = view.findViewById(R.id.confirmPositive);
        // Null button texts likewise keep the layout's own labels.
        if (negativeText != null) {
            negative.setText(negativeText);
        }
        if (positiveText != null) {
            positive.setText(positiveText);
        }
        AppUtils.setGone(negative, hideNegative);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(onNegative);
            }
        });
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(onPositive);
            }
        });
    }

    private void finish(Function0<?> action) {
        // Dismissed before the action runs, so the dialog closes even if the action throws. The
        // allowing-state-loss form does not fail when the host has already saved its state.
        dismissAllowingStateLoss();
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Fills dialog with the question and shows it under the tag of its class. Bits 4, 8, 16, 32,
     * 64, 128 and 256 of mask reset title, cancelOnTouchOutside, negativeText, positiveText,
     * hideNegative, onNegative and onPositive to their defaults (null or false).
     */
    public static void show(ConfirmDialog dialog, FragmentManager manager, String message, String title,
            boolean cancelOnTouchOutside, String negativeText, String positiveText, boolean hideNegative,
            Function0<?> onNegative, Function0<?> onPositive, int mask) {
        // Without a manager, nothing is set and nothing is shown.
        if (manager == null) {
            return;
        }
        dialog.message = message;
        // Example: mask 20 (4 + 16) clears title and negativeText, while the other arguments apply
        // as given. message is always used.
        dialog.title = (mask & 4) != 0 ? null : title;
        // The two boolean bits force false rather than null.
        dialog.cancelOnTouchOutside = (mask & 8) == 0 && cancelOnTouchOutside;
        dialog.negativeText = (mask & 16) != 0 ? null : negativeText;
        dialog.positiveText = (mask & 32) != 0 ? null : positiveText;
        dialog.hideNegative = (mask & 64) == 0 && hideNegative;
        dialog.onNegative = (mask & 128) != 0 ? null : onNegative;
        dialog.onPositive = (mask & 256) != 0 ? null : onPositive;
        // The tag is the runtime class name, e.g. "app.wallpaper.dialog.ConfirmDialog".
        dialog.show(manager, dialog.getClass().getName());
    }

    public static final class Companion {
        private Companion() {
        }

        /** Default-argument form of show for a ConfirmDialog. */
        public static void show$default(Companion companion, FragmentManager manager, String message, String title,
                boolean cancelOnTouchOutside, String negativeText, String positiveText, boolean hideNegative,
                Function0<?> onNegative, Function0<?> onPositive, int mask) {
            // A new ConfirmDialog is made on every call, so no state carries over from one
            // question to the next.
            ConfirmDialog.show(new ConfirmDialog(), manager, message, title, cancelOnTouchOutside, negativeText,
                    positiveText, hideNegative, onNegative, onPositive, mask);
        }
    }
}
