/*
 * Shows a small progress indicator dialog using the progress_bar layout, with the shared
 * BaseDialogFragment setup and a lighter dim of 0.2. Back presses close it only when keepOpen is
 * true; otherwise they are consumed. ProgressConfig is a value type with three flags that view
 * models post to describe loading, empty and error states.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.bridatia.video.wallpapers.R;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import app.util.AppUtils;

public final class ProgressDialogFragment extends BaseDialogFragment {
    /**
     * Returned by shouldHandleBackPress: true lets back close the dialog, while false, the
     * default, keeps it open on back.
     */
    public boolean keepOpen;
    public final int layoutRes = R.layout.progress_bar;
    public float progressDimAmount = 0.2f;

    @Override
    public void onContentViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public float getDimAmount() {
        return this.progressDimAmount;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public boolean shouldHandleBackPress() {
        return this.keepOpen;
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        // The view is resized to 60 by 60 through AppUtils.dpToPx each time onStart() runs, after the superclass
        // call. Nothing happens if the view or its layout params are missing.
        super.onStart();
        View view = this.view;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = AppUtils.dpToPx(60.0f);
                layoutParams.height = AppUtils.dpToPx(60.0f);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }

    public static final class ProgressConfig {
        public final boolean loading;
        public final boolean empty;
        public final boolean error;

        public ProgressConfig(boolean loading, boolean empty, boolean error) {
            this.loading = loading;
            this.empty = empty;
            this.error = error;
        }

        @Override
        public boolean equals(Object other) {
            // Instances are equal when they are the same object or when all three flags match,
            // which is consistent with hashCode below.
            if (this != other) {
                if (!(other instanceof ProgressConfig)) {
                    return false;
                }
                ProgressConfig progressConfig = (ProgressConfig) other;
                if (!(this.loading == progressConfig.loading && this.empty == progressConfig.empty && this.error == progressConfig.error)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Computes (loading*31 + empty)*31 + error, with each flag counted as 0 or 1. For
            // example, loading=true, empty=false, error=true gives (31+0)*31+1 = 962.
            int hashCode;
            boolean loadingValue = this.loading;
            int last = 1;
            if (loadingValue) {
                hashCode = 1;
            } else {
                hashCode = loadingValue ? 1 : 0;
            }
            int result = ((hashCode * 31) + (this.empty ? 1 : 0)) * 31;
            boolean errorValue = this.error;
            if (!errorValue) {
                last = errorValue ? 1 : 0;
            }
            return result + last;
        }

        @Override
        public String toString() {
            // Produces text such as Configure = {"loading":true,"empty":false,"error":false}, with
            // Gson serializing the three fields by name.
            StringBuilder sb = new StringBuilder();
            sb.append("Configure = ");
            Gson gson = new Gson();
            ProgressConfig progressConfig = this;
            sb.append(gson.toJson(progressConfig));
            return sb.toString();
        }
    }
}
