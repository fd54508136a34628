package app.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.teldatra.motivation.Activity.ActivityWAPSaver;

import java.util.Objects;

/**
 * The WhatsApp saver's folder pick: a picked tree is kept readable, saved as "path" and listed.
 */
public final class FolderPickedCallback implements ActivityResultCallback<ActivityResult> {
    public final ActivityWAPSaver saver;

    public FolderPickedCallback(ActivityWAPSaver saver) {
        this.saver = saver;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        // A cancelled pick leaves the stored tree URI and preference untouched.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            saver.treeUri = null;
            Intent intent = activityResult.getData();
            // treeUri is already cleared, so a result without a data intent throws here and leaves
            // it null.
            Objects.requireNonNull(intent);
            saver.treeUri = intent.getData();
            // Persists read access, so the URI saved below stays usable after a restart.
            saver.getContentResolver().takePersistableUriPermission(saver.treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Log.i("wss", "uri loaded: " + saver.treeUri.toString());
            // Saved under "path" in preferences named after the package. loadStatuses runs after
            // the write is queued.
            SharedPreferences.Editor edit = saver.getSharedPreferences(saver.getPackageName(), Context.MODE_PRIVATE).edit();
            edit.putString("path", saver.treeUri.toString());
            edit.apply();
            saver.loadStatuses();
        }
    }
}
