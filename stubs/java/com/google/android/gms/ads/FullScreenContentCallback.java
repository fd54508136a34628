// Stands in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads, not served here):
// the events of a full-screen ad on show. No ad is ever shown here, so none is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }
}
