/*
 * Saves a user name typed into a settings dialog: on click, a trimmed entry of at least three
 * characters is stored under userName in the HSP preferences and shown as the name field's hint,
 * and then the dialog closes.
 */
package activity.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.teldatra.motivation.Activity.ActivitySettings;

public final class UserNameClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText input;
    public final ActivitySettings settings;

    public UserNameClickListener(ActivitySettings settings, EditText input, AlertDialog dialog) {
        this.settings = settings;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ActivitySettings settingsActivity = this.settings;
        String userName = input.getText().toString().trim();
        // Shorter entries do nothing and leave the dialog open for another try; trimming comes
        // first, so "  ab " counts as two characters.
        if (userName.length() >= 3) {
            settingsActivity.binding.nameText.clearFocus();
            // apply() writes in the background without reporting failure.
            SharedPreferences.Editor edit = settingsActivity.getSharedPreferences("HSP", Context.MODE_PRIVATE).edit();
            edit.putString("userName", userName);
            edit.apply();
            settingsActivity.binding.nameText.setHint(userName);
            this.dialog.dismiss();
            // Set TRUE only after a successful save.
            settingsActivity.canShowNameDialog = Boolean.TRUE;
        }
    }
}
