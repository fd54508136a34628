package activity.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.teldatra.motivation.Activity.ActivityPayer;

/**
 * The loading layout goes GONE, so it also stops taking space.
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
        this.activity.playerBinding.loadingLayout.setVisibility(View.GONE);
    }
}
