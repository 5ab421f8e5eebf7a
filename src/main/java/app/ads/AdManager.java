/*
 * Hands out ads as RxJava Singles: each call wraps its work in a Callable that runs only when
 * subscribed, on whatever scheduler the subscriber picks, and any exception thrown there reaches
 * the subscriber as an error. Both paths start the Mobile Ads SDK on first use before asking it
 * for an ad.
 */
package app.ads;

import android.content.Context;

import com.bridatia.video.wallpapers.App;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * The app's ads over the Mobile Ads SDK: native ads for the detail pager and rewarded ads before
 * downloads. The app is never a paid one, so ads are always asked for.
 */
public final class AdManager {

    private AdManager() {
    }

    /**
     * A constant false; nothing in this class reads a purchase state.
     */
    public static boolean isPaid() {
        return false;
    }

    /** One native ad, or an error when none is available. */
    public static Single<UnifiedNativeAd> loadNativeAd(final boolean forDetail) {
        return Single.fromCallable(new Callable<UnifiedNativeAd>() {
            @Override
            public UnifiedNativeAd call() throws Exception {
                Context context = App.getContext();
                // Started lazily so callers need no prior setup; once the SDK reports itself
                // initialized, later calls skip this.
                if (!MobileAds.isInitialized()) {
                    MobileAds.initialize(context);
                }
                return MobileAds.loadNativeAd(context);
            }
        });
    }

    /** Shows a rewarded ad; true when the user earned its reward. */
    public static Single<Boolean> showRewardedAd(final Context context) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (!MobileAds.isInitialized()) {
                    MobileAds.initialize(context);
                }
                return MobileAds.showRewardedAd(context);
            }
        });
    }
}
