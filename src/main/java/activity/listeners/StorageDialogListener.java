/*
 * Handles a button of ActivityWAPSaver's storage dialog. Mode 0 gets the activity access to its
 * folder. From API 29 (Q) it either reuses a folder address saved under "path" and loads statuses,
 * or opens the system folder picker at activity.defaultPath. Below API 29 it loads statuses or
 * asks for the storage permission. Any other mode shows a toast and closes the activity.
 */
package activity.listeners;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.teldatra.motivation.Activity.ActivityWAPSaver;
import com.teldatra.motivation.R;

import java.util.List;

public final class StorageDialogListener implements DialogInterface.OnClickListener {
    public final ActivityWAPSaver activity;
    public final int mode;

    public StorageDialogListener(ActivityWAPSaver activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ActivityWAPSaver activityWAPSaver = this.activity;
        int index = 0;
        if (mode == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SharedPreferences sharedPreferences = activityWAPSaver.getSharedPreferences(activityWAPSaver.getPackageName(), Context.MODE_PRIVATE);
                // An unset key reads as empty, so a zero length below means no folder address was
                // saved.
                String savedPath = sharedPreferences.getString("path", "");
                // Persisted grants this app holds; the loop below stops at the first read grant
                // whose URI equals defaultUri.
                List persistedUriPermissions = activityWAPSaver.getContentResolver().getPersistedUriPermissions();
                Uri defaultUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", activityWAPSaver.defaultPath);
                // Whether read access to the default folder is already persisted
                Boolean granted = Boolean.FALSE;
                while (true) {
                    if (index < persistedUriPermissions.size()) {
                        if (((UriPermission) persistedUriPermissions.get(index)).getUri().equals(defaultUri) && ((UriPermission) persistedUriPermissions.get(index)).isReadPermission()) {
                            granted = Boolean.TRUE;
                            break;
                        }
                        index++;
                    } else {
                        break;
                    }
                }
                // The saved path is used only when no read grant for the default folder was found
                // and a path exists; otherwise, including when that grant is present, the picker
                // opens.
                if (!granted && savedPath.length() != 0) {
                    activityWAPSaver.treeUri = Uri.parse(sharedPreferences.getString("path", ""));
                    Log.i("wss", "uri loaded: " + activityWAPSaver.treeUri.toString());
                    activityWAPSaver.loadStatuses();
                    return;
                }
                // treeUri holds the default folder while the picker is open.
                activityWAPSaver.treeUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", activityWAPSaver.defaultPath);
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                // EXTRA_INITIAL_URI opens the picker at the default folder, and the chosen tree
                // comes back through folderPickerLauncher's callback.
                activityWAPSaver.folderPickerLauncher.launch(intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", activityWAPSaver.defaultPath)));
                return;
            }
            // Below API 29, statuses load straight away when the permission is granted. Otherwise
            // it is requested with request code 45.
            if (ContextCompat.checkSelfPermission(activityWAPSaver, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                activityWAPSaver.loadStatuses();
            } else {
                // The answer reaches the activity's permission-result callback with code 45.
                ActivityCompat.requestPermissions(activityWAPSaver, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 45);
            }
        } else {
            // Any mode but 0 closes the screen after the toast.
            Toast.makeText(activityWAPSaver, R.string.toast_no_permissions, Toast.LENGTH_SHORT).show();
            activityWAPSaver.finish();
        }
    }
}
