package app.input;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.teldatra.motivation.Activity.ActivityWAPSaver;

import java.util.Objects;

/**
 * The WhatsApp saver's folder pick (the app part that R8 had merged into DispatchingCallback.onActivityResult):
 * a picked tree is kept readable, saved as "path" and listed.
 */
public final class FolderPickedCallback implements ActivityResultCallback<ActivityResult> {
    public final ActivityWAPSaver target;

    public FolderPickedCallback(ActivityWAPSaver saver) {
        this.target = saver;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        ActivityWAPSaver saver = this.target;
        // -1 is Activity.RESULT_OK. A cancelled pick leaves the stored tree URI and preference
        // untouched.
        if (activityResult.getResultCode() == -1) {
            saver.treeUri = null;
            Intent intent = activityResult.getData();
            // treeUri is already cleared, so a result without a data intent throws here and leaves
            // it null.
            Objects.requireNonNull(intent);
            saver.treeUri = intent.getData();
            // Flag 1 persists read access, so the URI saved below stays usable after a restart.
            saver.getContentResolver().takePersistableUriPermission(saver.treeUri, 1);
            Log.i("wss", "uri loaded: " + saver.treeUri.toString());
            // Saved under "path" in preferences named after the package. loadStatuses runs after
            // the write is queued.
            SharedPreferences.Editor edit = saver.getSharedPreferences(saver.getPackageName(), 0).edit();
            edit.putString("path", saver.treeUri.toString());
            edit.apply();
            saver.loadStatuses();
        }
    }
}
