/*
 * Hides the share ad container whenever the share dialog is dismissed, undoing what HideLoaderTask
 * kind 1 shows when the dialog opens.
 */
package activity.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.teldatra.motivation.Activity.ActivityQuotesVP;

public final class DismissListener
        implements
        DialogInterface.OnDismissListener {

    public final ActivityQuotesVP activity;

    public DismissListener(
            ActivityQuotesVP activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(
            DialogInterface dialog) {
        activity.shareAdContainer.setVisibility(View.GONE);
    }

}
