package activity.listeners;

import android.view.View;
import android.widget.ImageView;

import com.teldatra.motivation.Activity.ActivityTextVP;
import com.teldatra.motivation.R;

/**
 * Mode 0 goes back, and any other mode toggles audio.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final ActivityTextVP activity;
    public final int mode;

    public ToolbarClickListener(ActivityTextVP textVPActivity, int i) {
        this.mode = i;
        this.activity = textVPActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ImageView imageView;
        int iconRes;
        switch (this.mode) {
            case 0:
                int defaultValue = ActivityTextVP.DEFAULT_VALUE;
                this.activity.onBackPressed();
                return;
            default:
                ActivityTextVP textVPActivity = this.activity;
                // The flag flips first and playback follows it. audioPlayer is stopped when
                // turning off and playAudio is called when turning on.
                if (textVPActivity.audioEnabled.booleanValue()) {
                    textVPActivity.audioEnabled = Boolean.FALSE;
                    textVPActivity.audioPlayer.stop();
                } else {
                    textVPActivity.audioEnabled = Boolean.TRUE;
                    textVPActivity.playAudio();
                }
                // The icon is chosen from the new flag, so after each click it matches
                // audioEnabled.
                if (textVPActivity.audioEnabled.booleanValue()) {
                    imageView = (ImageView) textVPActivity.toolbar.speechButton;
                    iconRes = R.drawable.ic_audio_enable_white;
                } else {
                    imageView = (ImageView) textVPActivity.toolbar.speechButton;
                    iconRes = R.drawable.ic_audio_disable_white;
                }
                imageView.setImageResource(iconRes);
                return;
        }
    }
}
