package activity.listeners;

import android.os.Handler;
import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.teldatra.motivation.Activity.ActivityMain;

import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Reacts to install state updates for ActivityMain.
 */
public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final ActivityMain activity;

    public UpdateStateListener(ActivityMain activityMain) {
        this.activity = activityMain;
    }

    public final void onStateUpdate(InstallState state) {
        Handler handler = ActivityMain.mainHandler;
        ActivityMain activityMain = this.activity;
        activityMain.getClass();
        int status = state.installStatus();
        // Status 11 calls serviceManager.a(). Any exception it throws is swallowed and not logged.
        if (status == 11) {
            try {
                activityMain.serviceManager.completeUpdate();
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        // Status 4 calls unregisterManagerListener. Every other status is only logged.
        if (status == 4) {
            activityMain.unregisterManagerListener();
        } else {
            Log.i("AppUpdateManager", "InstallStateUpdatedListener: state: " + status);
        }
    }
}
