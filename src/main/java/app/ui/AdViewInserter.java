package app.ui;

import app.ads.AdListenerBase;
import app.ads.AdViewImpl;
import app.ads.LoadedAd;

/**
 * Adds the ad view to the list adapter's shareAdContainer once it is attached. Both modes act
 * alike, and onAdLoaded does nothing.
 */
public final class AdViewInserter extends AdListenerBase {
    public final AdViewImpl adView;
    public final ShareListAdapter adapter;
    public final int mode;

    public AdViewInserter(ShareListAdapter adapter, AdViewImpl adView, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.adView = adView;
    }

    @Override
    public final void onAdAttached() {
        switch (mode) {
            case 0:
                adapter.shareAdContainer.addView(adView);
                return;
            default:
                adapter.shareAdContainer.addView(adView);
                return;
        }
    }

    @Override
    public final void onAdLoaded(LoadedAd ad) {
    }
}
