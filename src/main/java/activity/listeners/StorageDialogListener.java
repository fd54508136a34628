package activity.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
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

    public StorageDialogListener(ActivityWAPSaver activityWAPSaver, int i) {
        this.mode = i;
        this.activity = activityWAPSaver;
    }

    /**
     * Mode 0 acts on the positive choice. Any other mode shows a toast and finishes the activity.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int dialogMode = this.mode;
        ActivityWAPSaver activityWAPSaver = this.activity;
        int index = 0;
        if (dialogMode == 0) {
            int defaultMode = ActivityWAPSaver.DEFAULT_MODE;
            // From API 29 on, folder access goes through a persisted document-tree URI instead of
            // the storage permission.
            if (Build.VERSION.SDK_INT >= 29) {
                SharedPreferences sharedPreferences = activityWAPSaver.getSharedPreferences(activityWAPSaver.getPackageName(), 0);
                String savedPath = sharedPreferences.getString("path", "");
                List persistedUriPermissions = activityWAPSaver.getContentResolver().getPersistedUriPermissions();
                Uri defaultUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", activityWAPSaver.defaultPath);
                // Whether read access to the default folder is already persisted
                Boolean granted = Boolean.FALSE;
                // Stops at the first persisted grant that is exactly the default folder's URI and
                // carries read access.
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
                // When no such grant exists and a path was saved, the saved URI is reused and
                // statuses load without showing the picker.
                if (!granted && savedPath.length() != 0) {
                    activityWAPSaver.treeUri = Uri.parse(sharedPreferences.getString("path", ""));
                    Log.i("wss", "uri loaded: " + activityWAPSaver.treeUri.toString());
                    activityWAPSaver.loadStatuses();
                    return;
                }
                // In every other case treeUri is reset to the default folder. The document-tree
                // picker intent, starting at that folder, is handed to folderPickerLauncher.
                activityWAPSaver.treeUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", activityWAPSaver.defaultPath);
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                activityWAPSaver.folderPickerLauncher.launch(intent.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", activityWAPSaver.defaultPath)));
                return;
            }
            activityWAPSaver.getClass();
            // Below API 29, statuses load straight away when the check returns 0. Otherwise the
            // permission is requested with request code 45.
            if (ContextCompat.checkSelfPermission(activityWAPSaver, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                activityWAPSaver.loadStatuses();
            } else {
                ActivityCompat.requestPermissions(activityWAPSaver, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 45);
            }
        } else {
            int defaultMode = ActivityWAPSaver.DEFAULT_MODE;
            activityWAPSaver.getClass();
            Toast.makeText(activityWAPSaver, R.string.toast_no_permissions, 0).show();
            activityWAPSaver.finish();
        }
    }
}
