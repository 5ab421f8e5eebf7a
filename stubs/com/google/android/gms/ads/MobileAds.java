// Stand-in for the Google Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds, not served): no network and no ads; native loads end in NoFillException, a rewarded ad grants its reward only when setRewardGranted(true) was called first.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class MobileAds {
    private static volatile boolean initialized;
    private static volatile boolean rewardGranted;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static UnifiedNativeAd loadNativeAd(Context context) throws NoFillException {
        throw new NoFillException();
    }

    /** Whether the user earned the reward of the rewarded ad just shown; false unless set. */
    public static boolean showRewardedAd(Context context) {
        return rewardGranted;
    }

    public static void setRewardGranted(boolean granted) {
        rewardGranted = granted;
    }

    public static final class NoFillException extends Exception {
        public NoFillException() {
            super("No ad to show");
        }
    }
}
