/*
 * Handles a click on a share dialog control: actions 0 and 1 both start ActivitySettings from the
 * adapter's activity, and every other action value dismisses the adapter's shareDialog instead.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.teldatra.motivation.Activity.ActivitySettings;

public final class ActionClickListener2 implements View.OnClickListener {

    public final ShareDialogAdapter adapter;
    public final int action;

    public ActionClickListener2(ShareDialogAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {

        // action is final and set in the constructor, so one listener instance takes the same
        // branch on every click.
        switch (action) {
            case 0:
                adapter.activity.startActivity(new Intent(adapter.activity, ActivitySettings.class));
                break;
            case 1:
                adapter.activity.startActivity(new Intent(adapter.activity, ActivitySettings.class));
                break;
            default:
                adapter.shareDialog.dismiss();
                break;
        }


    }
}
