/*
 * RxJava consumer for a native ad that loaded. It stores the ad on the holder so the holder's
 * dispose can destroy it later, then fills the headline, body and call-to-action texts and hides
 * the progress bar.
 */
package app.details;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import io.reactivex.functions.Consumer;
import app.util.AppUtils;

/**
 * Shows a loaded native ad on its pager page.
 */
public final class NativeAdConsumer implements Consumer<UnifiedNativeAd> {
    public final NativeAdViewHolder holder;

    public NativeAdConsumer(NativeAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(UnifiedNativeAd ad) {
        holder.nativeAd = ad;
        holder.binding.adHeadline.setText(ad.getHeadline());
        holder.binding.adBody.setText(ad.getBody());
        holder.binding.adCallToAction.setText(ad.getCallToAction());
        // When the ad carries no call-to-action, the button is hidden instead of showing empty.
        AppUtils.setGone(holder.binding.adCallToAction, ad.getCallToAction() == null);
        AppUtils.setGone(holder.binding.progressBar, true);
    }
}
