/*
 * Ad listener that adds the given AdView to the owner adapter's ad container once the ad has
 * loaded. A failed load is ignored, so the view is never added in that case.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class AddViewAction extends AdListener {
    public final int mode;
    public final TextPagerAdapter owner;
    public final AdView view;

    public AddViewAction(TextPagerAdapter owner, AdView view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public final void onAdLoaded() {
        // Both mode branches add the same view, so the mode value does not change the outcome.
        switch (this.mode) {
            case 0:
                this.owner.adContainer.addView(this.view);
                return;
            default:
                this.owner.adContainer.addView(this.view);
                return;
        }
    }
}
