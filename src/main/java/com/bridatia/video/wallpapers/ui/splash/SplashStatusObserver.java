/*
 * Reacts to Boolean status updates on a SplashActivity, chosen by index. Index 1 calls proceed
 * whenever the value is true. Index 0, on true, navigates only when the view model's storage holds
 * a non-blank saved value. A null value fails the not-null check in either branch.
 */
package com.bridatia.video.wallpapers.ui.splash;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.Observer;

public final class SplashStatusObserver<T> implements Observer {
    public final int caseIndex;
    public final Object target;

    public SplashStatusObserver(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // i starts at 1 and becomes 0 only for a non-blank saved value, so null, "" or "  " leave
        // it at 1 and navigation is skipped.
        int i = 1;
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                throw null;
            }
            Boolean it = (Boolean) obj;
            // checkNotNullExpressionValue throws if the observed value is null, before it is
            // unboxed.
            Intrinsics.checkNotNullExpressionValue(it, "it");
            if (it) {
                ((SplashActivity) this.target).proceed();
                return;
            }
            return;
        }
        Boolean status = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(status, "status");
        if (status.booleanValue()) {
            String c = ((SplashViewModel) ((SplashActivity) this.target).getViewModel()).storage.getSavedValue();
            // Only navigate on when a non-blank value is stored
            if (c != null && !StringsKt.isBlank(c)) {
                i = 0;
            }
            if (i == 0) {
                SplashActivity.navigate((SplashActivity) this.target);
            }
        }
    }
}
