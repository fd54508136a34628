/*
 * Handles a button of a storage-permission dialog for ActivityMain: mode 0 asks for the permission
 * again, and any other mode shows a toast and closes the activity.
 */
package activity.listeners;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.teldatra.motivation.Activity.ActivityMain;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final ActivityMain activity;
    public final int mode;

    public PermissionDialogListener(ActivityMain activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.mode != 0) {
            Toast.makeText(this.activity, "Sorry, You can't use App without Grant Storage Permission !", Toast.LENGTH_SHORT).show();
            dialogInterface.dismiss();
            this.activity.finish();
            return;
        }
        dialogInterface.dismiss();
        // From API 30 (R) nothing is requested, so the dialog just closes; below it, request code
        // 1 reaches the activity's permission-result callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && this.activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            this.activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
