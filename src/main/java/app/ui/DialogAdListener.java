package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * When the ad loads, adView is attached to the owner's adContainer; a failed load attaches nothing.
 * Both kinds behave the same.
 */
public final class DialogAdListener extends AdListener {
    public final int kind;
    public final ShareDialogAdapter owner;
    public final AdView adView;

    public DialogAdListener(ShareDialogAdapter owner, AdView adView, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {}

    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 0:
                owner.adContainer.addView(adView);
                return;
            default:
                owner.adContainer.addView(adView);
                return;
        }
    }
}
