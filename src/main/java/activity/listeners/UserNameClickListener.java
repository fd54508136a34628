package activity.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.teldatra.motivation.Activity.ActivitySettings;

/**
 * Commits the name typed into input to preferences, then closes the dialog.
 */
public final class UserNameClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText input;
    public final ActivitySettings settings;

    public UserNameClickListener(ActivitySettings activitySettings, EditText editText, AlertDialog dialog) {
        this.settings = activitySettings;
        this.input = editText;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int defaultPosition = ActivitySettings.DEFAULT_POSITION;
        ActivitySettings settingsActivity = this.settings;
        settingsActivity.getClass();
        String userName = input.getText().toString().trim();
        // The name is trimmed before the three-character check, so padding spaces do not count.
        // Shorter names are ignored and the dialog stays open.
        if (userName.length() >= 3) {
            settingsActivity.binding.nameText.clearFocus();
            // Mode 0 is a private preferences file. apply() writes in the background without
            // reporting failure.
            SharedPreferences.Editor edit = settingsActivity.getSharedPreferences("HSP", 0).edit();
            edit.putString("userName", userName);
            edit.apply();
            settingsActivity.binding.nameText.setHint(userName);
            this.dialog.dismiss();
            settingsActivity.dialogShowing = Boolean.TRUE;
        }
    }
}
