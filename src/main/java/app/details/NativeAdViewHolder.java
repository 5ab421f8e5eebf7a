/*
 * Page holder for a native ad in the detail pager. NativeAdConsumer fills it, and dispose returns
 * it to its loading look.
 */
package app.details;

import app.ui.binding.NativeAdUnifiedDetailBinding;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import app.util.AppUtils;

/**
 * A native ad page of the detail pager; keeps the ad it shows until disposed.
 */
public final class NativeAdViewHolder extends DisposableViewHolder {
    public final NativeAdUnifiedDetailBinding binding;
    public UnifiedNativeAd nativeAd;

    public NativeAdViewHolder(NativeAdUnifiedDetailBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public void dispose() {
        super.dispose();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        binding.adHeadline.setText(null);
        binding.adBody.setText(null);
        AppUtils.setGone(binding.adCallToAction, true);
        AppUtils.setGone(binding.progressBar, false);
    }
}
