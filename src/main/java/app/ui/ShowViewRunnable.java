package app.ui;

import android.view.View;

/**
 * Delayed task for ShareAdapter. Action 0 lets the next native-ad row load an ad again; any other
 * value shows the ad container.
 */
public final class ShowViewRunnable implements Runnable {
    public final ShareAdapter owner;
    public final int action;

    public ShowViewRunnable(ShareAdapter shareAdapter, int action) {
        this.action = action;
        this.owner = shareAdapter;
    }

    @Override
    public final void run() {
        if (this.action == 0) {
            this.owner.adPending = true;
        } else {
            this.owner.adContainer.setVisibility(View.VISIBLE);
        }
    }
}
