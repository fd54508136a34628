package activity.listeners;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import com.teldatra.motivation.Activity.ActivityMain;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final ActivityMain activity;
    public final int mode;

    public PermissionDialogListener(ActivityMain activityMain, int i) {
        this.mode = i;
        this.activity = activityMain;
    }

    /**
     * Mode 0 dismisses the dialog and may request storage permission. Any other mode shows a toast
     * and finishes the activity, so declining closes the screen.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.mode != 0) {
            Handler handler = ActivityMain.mainHandler;
            this.activity.getClass();
            Toast.makeText(this.activity, "Sorry, You can't use App without Grant Storage Permission !", 0).show();
            dialogInterface.dismiss();
            this.activity.finish();
            return;
        }
        Handler handler = ActivityMain.mainHandler;
        this.activity.getClass();
        dialogInterface.dismiss();
        // The request uses code 1 and happens only below API 30 when the permission is not yet
        // held. On API 30 and above the dialog simply closes.
        if (Build.VERSION.SDK_INT < 30 && this.activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            this.activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }
}
