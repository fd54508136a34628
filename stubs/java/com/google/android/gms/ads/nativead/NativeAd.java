// Stands in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads, not served here): no native
// ad is ever loaded, so only its listener type is used.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
