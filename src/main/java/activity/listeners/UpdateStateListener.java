/*
 * Reacts to in-app update progress from the Play Core update manager for ActivityMain: a finished
 * download triggers installation through completeUpdate, a finished install removes this listener,
 * and all other states are logged.
 */
package activity.listeners;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.teldatra.motivation.Activity.ActivityMain;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final ActivityMain activity;

    public UpdateStateListener(ActivityMain activity) {
        this.activity = activity;
    }

    public final void onStateUpdate(InstallState state) {
        ActivityMain activityMain = this.activity;
        // installStatus returns an int constant from InstallStatus, which is compared here against
        // DOWNLOADED and INSTALLED.
        int status = state.installStatus();
        // DOWNLOADED calls completeUpdate(). Any exception it throws is swallowed and not logged.
        if (status == InstallStatus.DOWNLOADED) {
            try {
                activityMain.appUpdateManager.completeUpdate();
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        // INSTALLED calls unregisterUpdateStateListener. Every other status is only logged.
        if (status == InstallStatus.INSTALLED) {
            activityMain.unregisterUpdateStateListener();
        } else {
            // Logged with the raw numeric status rather than its name.
            Log.i("AppUpdateManager", "InstallStateUpdatedListener: state: " + status);
        }
    }
}
