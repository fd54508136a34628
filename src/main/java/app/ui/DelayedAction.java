package app.ui;

import android.view.View;

/**
 * Mode 0 lets the owner show an interstitial again; any other mode reveals the owner's ad container.
 */
public final class DelayedAction implements Runnable {
    public final int mode;
    public final TextPagerAdapter owner;

    public DelayedAction(TextPagerAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.interstitialReady = Boolean.TRUE;
                return;
            default:
                this.owner.adContainer.setVisibility(View.VISIBLE);
                return;
        }
    }
}
