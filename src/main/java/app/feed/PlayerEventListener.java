package app.feed;

import android.view.View;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import common.AppUtils;

/**
 * Reacts only to playback state and player errors.
 */
public final class PlayerEventListener implements Player.Listener {
    public final VideoPlayerFragment fragment;

    public PlayerEventListener(VideoPlayerFragment host) {
        this.fragment = host;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // Buffering shows the loading indicator, any other state hides it.
        if (state == Player.STATE_BUFFERING) {
            this.fragment.binding.loadingProgress.setVisibility(View.VISIBLE);
        } else {
            // The native ad placeholder is hidden at the first non-loading state and is never made
            // visible again here.
            this.fragment.binding.loadingProgress.setVisibility(View.INVISIBLE);
            this.fragment.binding.admobNativePlaceholder.setVisibility(View.GONE);
        }
        // wasPlaying is set when STATE_READY is reached and is never cleared by this listener.
        if (state == Player.STATE_READY) {
            this.fragment.wasPlaying = true;
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Rebuilds the player only when the network is unavailable; errors while online leave the
        // player as is. The loading indicator is then shown until a later state change hides it.
        if (!AppUtils.isNetworkAvailable(this.fragment.requireContext())) {
            this.fragment.initPlayer();
            this.fragment.binding.loadingProgress.setVisibility(View.VISIBLE);
        }
    }
}
