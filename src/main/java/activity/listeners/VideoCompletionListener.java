/*
 * Restarts playback through the activity's binding whenever the MediaPlayer reports completion.
 * The activity passed at construction must have its player binding set before the first completion
 * event.
 */
package activity.listeners;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.teldatra.motivation.Activity.ActivityPayer;

public final class VideoCompletionListener
implements MediaPlayer.OnCompletionListener {
    public final ActivityPayer activity;

    public VideoCompletionListener(ActivityPayer activityPayer) {
        this.activity = activityPayer;
    }

    // Starts the video again so that it loops.
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ((VideoView)this.activity.playerBinding.videoView).start();
    }
}
