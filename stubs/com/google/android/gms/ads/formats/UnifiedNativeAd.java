// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd (Google Mobile Ads, not served): the texts of a native ad; MobileAds never serves one.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public void destroy() {
    }
}
