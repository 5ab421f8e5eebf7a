/*
 * Builds a borderless dialog from a subclass layout and routes its back and touch events into
 * hooks that subclasses override. onCreateDialog creates a BackPressDialog and inflates
 * getLayoutRes() into it. It centers the window at wrap-content size with a transparent background
 * and the dim from getDimAmount(), then stores the dialog and view and calls onContentViewCreated.
 * The dialog asks shouldHandleBackPress() on each back press and tells a BaseActivity owner when
 * it is closed by back or touch. The dialog and view fields are set only by a successful
 * onCreateDialog and cleared in onDetach, so setDialogSize works only between those two points.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.image.loader.KeyboardDismissHelper;
import app.ui.activity.BaseActivity;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment that inflates {@link #getLayoutRes()} into a centered dialog with a transparent background.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Read by onCreateDialog through isCancelOnTouchOutside(), so it must be set before the dialog
     * is created; it defaults to false.
     */
    public boolean cancelOnTouchOutside;
    /**
     * Applied by onCreateDialog through getDimAmount(); 0 leaves the background undimmed and 1
     * makes it fully dark.
     */
    public float dimAmount = 0.4f;
    public Dialog dialog;
    public View view;

    public abstract int getLayoutRes();

    public void onContentViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * The default of true lets every back press close the dialog; returning false makes
     * BackPressDialog swallow back presses without closing.
     */
    public boolean shouldHandleBackPress() {
        return true;
    }

    public boolean isCancelOnTouchOutside() {
        return cancelOnTouchOutside;
    }

    public void onDismissed() {
    }

    public float getDimAmount() {
        return dimAmount;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        int theme = getTheme();
        BackPressDialog backPressDialog = new BackPressDialog(context, theme);

        // Bound reference to this fragment's back press handler
        final class BackPressReference extends FunctionReferenceImpl implements Function0 {
            public BackPressReference(BaseDialogFragment fragment) {
                super(0, fragment, BaseDialogFragment.class, "onBackPressed", "onBackPressed()Z", 0);
            }

            /**
             * invoke returns shouldHandleBackPress() of the fragment passed to the constructor, so
             * subclasses change back handling by overriding that hook.
             */
            @Override
            public Boolean invoke() {
                return ((BaseDialogFragment) receiver).shouldHandleBackPress();
            }
        }
        backPressDialog.backPressCallback = new BackPressReference(this);
        backPressDialog.touchDismiss = isCancelOnTouchOutside();
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView
        // below, or the window rejects it.
        backPressDialog.requestWindowFeature(1);
        // Any exception while inflating or configuring is swallowed. The dialog is still returned,
        // but view and dialog may stay null and onContentViewCreated is then not called.
        try {
            View inflate =
                    backPressDialog.getLayoutInflater().inflate(getLayoutRes(), null, false);
            backPressDialog.setContentView(inflate);
            backPressDialog.setCanceledOnTouchOutside(isCancelOnTouchOutside());
            Window window = backPressDialog.getWindow();
            Intrinsics.checkNotNull(window);
            Intrinsics.checkNotNullExpressionValue(window, "dialog.window!!");
            // Centered; together with the transparent background, only the
            // inflated layout's own shape is visible.
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(getDimAmount());
            // These fields are assigned only after the whole window setup has succeeded, so a
            // non-null view means the layout was fully applied.
            this.view = inflate;
            this.dialog = backPressDialog;
            View view = inflate;
            Intrinsics.checkNotNullExpressionValue(view, "mView");
            onContentViewCreated(view);
        } catch (Exception unused) {
        }
        return backPressDialog;
    }

    /**
     * Replaces the wrap-content size chosen in onCreateDialog with pixel sizes or LayoutParams
     * constants. It does nothing when the dialog was never created or was already cleared by
     * onDetach.
     */
    public final void setDialogSize(int width, int height) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, height);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclass hook that runs on every view teardown, after the superclass teardown has
        // finished.
        onDismissed();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Committing the show transaction after state is saved would throw, so the call is
        // skipped. Any other exception from super.show is swallowed, so the dialog may silently
        // not appear.
        if (!manager.isDestroyed() && !manager.isStateSaved()) {
            try {
                super.show(manager, tag);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onDetach() {
        // Drops the references so the detached fragment no longer holds the dialog or its view.
        this.dialog = null;
        super.onDetach();
        this.view = null;
    }

    public static final class BackPressDialog extends Dialog {

        public Function0<Boolean> backPressCallback;
        public boolean touchDismiss;

        public BackPressDialog(Context context, int themeResId) {
            super(context, themeResId);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        /**
         * A null callback or a false result consumes the back press without closing. Only a true
         * result notifies a BaseActivity owner and then lets Dialog close as usual.
         */
        @Override
        public void onBackPressed() {
            boolean handled;
            Function0<Boolean> callback = this.backPressCallback;
            Boolean bool = callback != null ? callback.invoke() : null;
            if (bool != null) {
                handled = bool.booleanValue();
            } else {
                handled = false;
            }
            if (handled) {
                Activity ownerActivity = getOwnerActivity();
                if (!(ownerActivity instanceof BaseActivity)) {
                    ownerActivity = null;
                }
                BaseActivity listener = (BaseActivity) ownerActivity;
                if (listener != null) {
                    listener.onDialogDismissed();
                }
                super.onBackPressed();
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // Action 1 is MotionEvent.ACTION_UP. Dialog.onTouchEvent only receives touches that no
            // view inside the dialog consumed, and the owner is notified on release before super
            // decides whether the dialog actually closes.
            if (this.touchDismiss && event.getAction() == 1) {
                Activity ownerActivity = getOwnerActivity();
                if (!(ownerActivity instanceof BaseActivity)) {
                    ownerActivity = null;
                }
                BaseActivity listener = (BaseActivity) ownerActivity;
                if (listener != null) {
                    listener.onDialogDismissed();
                }
            }
            // Runs for every action, not only releases, and whatever the value of touchDismiss.
            KeyboardDismissHelper.hideKeyboardOnTouch(event, getCurrentFocus());
            return super.onTouchEvent(event);
        }
    }

}
