/*
 * A delayed task that changes one view's visibility when it runs. Kind 0 hides the loading
 * animation, and any other kind shows the share ad container.
 */
package activity.listeners;

import android.view.View;

import com.teldatra.motivation.Activity.ActivityQuotesVP;

public final class HideLoaderTask
implements
        Runnable {

    public final int kind;
    public final ActivityQuotesVP activity;

    public HideLoaderTask(
            ActivityQuotesVP activity,
            int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.binding.animationView.setVisibility(View.GONE);
                break;
            default:
                activity.shareAdContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

}
