// Stands in for com.google.android.gms.ads.AdLoadCallback (Google Mobile Ads, not served here): the result of
// a full-screen ad load. Here only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
