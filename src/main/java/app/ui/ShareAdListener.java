package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * When the ad loads, adView is attached to the adapter's adContainer; a failed load attaches
 * nothing. Both kinds behave the same.
 */
public final class ShareAdListener extends AdListener {
    public final int kind;
    public final ShareAdapter adapter;
    public final AdView adView;

    public ShareAdListener(ShareAdapter adapter, AdView adView, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.adView = adView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {}

    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 0:
                adapter.adContainer.addView(adView);
                return;
            default:
                adapter.adContainer.addView(adView);
                return;
        }
    }
}
