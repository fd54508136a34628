/*
 * Handles the two toolbar buttons of ActivityTextVP: mode 0 acts as back, and any other mode
 * toggles spoken playback of the current quote and swaps the speech button icon to match.
 */
package activity.listeners;

import android.view.View;
import android.widget.ImageView;

import com.teldatra.motivation.Activity.ActivityTextVP;
import com.teldatra.motivation.R;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Activity whose audioEnabled flag, textToSpeech and speechButton the toggle uses.
     */
    public final ActivityTextVP activity;
    public final int mode;

    public ToolbarClickListener(ActivityTextVP activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ImageView imageView;
        int iconRes;
        // Mode 0 calls onBackPressed, so the toolbar back takes the same path as the system back
        // key.
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                ActivityTextVP textVPActivity = this.activity;
                // The flag flips first and playback follows it. textToSpeech is stopped when
                // turning off and speakCurrentText is called when turning on.
                if (textVPActivity.audioEnabled.booleanValue()) {
                    textVPActivity.audioEnabled = Boolean.FALSE;
                    textVPActivity.textToSpeech.stop();
                } else {
                    textVPActivity.audioEnabled = Boolean.TRUE;
                    textVPActivity.speakCurrentText();
                }
                // The icon is chosen from the flag after it has flipped, so enabled audio shows
                // ic_audio_enable_white.
                if (textVPActivity.audioEnabled.booleanValue()) {
                    imageView = (ImageView) textVPActivity.viewBinding.speechButton;
                    iconRes = R.drawable.ic_audio_enable_white;
                } else {
                    imageView = (ImageView) textVPActivity.viewBinding.speechButton;
                    iconRes = R.drawable.ic_audio_disable_white;
                }
                imageView.setImageResource(iconRes);
                return;
        }
    }
}
