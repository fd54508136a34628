package activity.listeners;

import android.os.Handler;
import android.util.Log;

import com.google.android.play.core.install.zza;
import com.teldatra.motivation.Activity.ActivityMain;

import ga.a_2;

/**
 * Reacts to install state updates for ActivityMain.
 */
public final class UpdateStateListener implements a_2 {
    public final ActivityMain activity;

    public UpdateStateListener(ActivityMain activityMain) {
        this.activity = activityMain;
    }

    public final void a(zza state) {
        Handler handler = ActivityMain.mainHandler;
        ActivityMain activityMain = this.activity;
        activityMain.getClass();
        int status = state.a;
        // Status 11 calls serviceManager.a(). Any exception it throws is swallowed and not logged.
        if (status == 11) {
            try {
                activityMain.serviceManager.a();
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
