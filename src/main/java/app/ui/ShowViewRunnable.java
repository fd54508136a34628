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
        int actionId = this.action;
        ShareAdapter adapter = this.owner;
        if (actionId == 0) {
            adapter.adPending = true;
        } else {
            adapter.adContainer.setVisibility(View.VISIBLE);
        }
    }
}
