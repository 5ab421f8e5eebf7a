/*
 * Reuses the content and question handling of app.wallpaper.dialog.ConfirmDialog and changes only
 * its window: a bottom-sheet background, bottom gravity, full width and content height. The nested
 * ConfirmDialog works as a static companion. Its show$default passes a fresh BottomSheetDialog and
 * every argument to the parent's static show.
 */
package app.dialogs;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import com.bridatia.video.wallpapers.R;

import kotlin.jvm.functions.Function0;

/**
 * The confirm question as a sheet along the bottom of the screen.
 */
public class BottomSheetDialog extends app.wallpaper.dialog.ConfirmDialog {
    /**
     * The single companion instance; its private constructor allows no other.
     */
    public static final ConfirmDialog Companion = new ConfirmDialog();

    @Override
    public void onContentViewCreated(View view) {
        // The parent fills the content first, and the window is reshaped afterwards.
        super.onContentViewCreated(view);
        view.setBackgroundResource(R.drawable.bg_bottom_sheet);
        // When there is no dialog or window yet, only the gravity step is skipped.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The companion: shows a BottomSheetDialog with the question. */
    public static final class ConfirmDialog {
        private ConfirmDialog() {
        }

        /** Default-argument form of show for a BottomSheetDialog. */
        public static void show$default(ConfirmDialog companion, FragmentManager manager, String message, String title,
                boolean cancelOnTouchOutside, String negativeText, String positiveText, boolean hideNegative,
                Function0<?> onNegative, Function0<?> onPositive, int mask) {
            // All arguments, mask included, are passed on unchanged; only the dialog instance is
            // fixed to a new BottomSheetDialog.
            app.wallpaper.dialog.ConfirmDialog.show(new BottomSheetDialog(), manager, message, title, cancelOnTouchOutside,
                    negativeText, positiveText, hideNegative, onNegative, onPositive, mask);
        }
    }
}
