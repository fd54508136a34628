package activity.listeners;

import android.media.MediaPlayer;
import android.widget.LinearLayout;

import com.teldatra.motivation.Activity.ActivityPayer;

/**
 * Visibility 8 is View.GONE, so the loading layout also stops taking space.
 */
public final class VideoPreparedListener
implements MediaPlayer.OnPreparedListener {
    public final ActivityPayer activity;

    public VideoPreparedListener(ActivityPayer activityPayer) {
        this.activity = activityPayer;
    }

    // Hides the loading layout once the video is ready.
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ((LinearLayout)this.activity.playerBinding.loadingLayout).setVisibility(8);
    }
}
