package activity.listeners;

import callbacks.SettingsCallback;

import com.teldatra.motivation.Activity.ActivitySettings;

/**
 * Only stores the activity and row index. SettingsCallback adds nothing in this class.
 */
public final class SettingsRowListener implements SettingsCallback {
    public final int index;
    public final ActivitySettings settings;

    public SettingsRowListener(ActivitySettings activitySettings, int i) {
        this.index = i;
        this.settings = activitySettings;
    }
}
