package activity.listeners;

import android.content.DialogInterface;

/**
 * The Cancel button of the app's dialogs: kind 0 the name dialog of ActivitySettings, kinds 1 and 2
 * the delete confirmations of ShareMenuClickListener. Each closes its dialog.
 */
public final class NameCancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NameCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
