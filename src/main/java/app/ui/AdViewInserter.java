package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Adds the ad view to the list adapter's shareAdContainer once it is loaded. Both modes act
 * alike, and onAdFailedToLoad does nothing.
 */
public final class AdViewInserter extends AdListener {
    public final AdView adView;
    public final ShareListAdapter adapter;
    public final int mode;

    public AdViewInserter(ShareListAdapter adapter, AdView adView, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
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
    public final void onAdFailedToLoad(LoadAdError ad) {
    }
}
