package activity.listeners;

import android.widget.CompoundButton;

import com.teldatra.motivation.Activity.ActivitySettings;

import common.AppConfig;

/**
 * The switches of ActivitySettings: index 0 shows the user's profile in the watermark row of the quote
 * cards, index 1 shows the watermark row. Each card reads the flag under its own name, so all are set.
 */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final ActivitySettings settings;

    public SettingsCheckedListener(ActivitySettings settings, int index) {
        this.index = index;
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (index == 0) {
            AppConfig.profileEnabled = isChecked;
        } else {
            AppConfig.watermarkEnabled = isChecked;
        }
    }
}
