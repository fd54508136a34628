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
        VideoPlayerFragment host = this.fragment;
        View view;
        // State 2 shows the loading indicator, any other state hides it.
        if (state == 2) {
            view = host.binding.loadingProgress;
            view.setVisibility(View.VISIBLE);
        } else {
            // The thumbnail is hidden at the first non-loading state and is never made visible
            // again here.
            host.binding.loadingProgress.setVisibility(View.INVISIBLE);
            view = host.binding.admobNativePlaceholder;
            view.setVisibility(View.GONE);
        }
        // wasPlaying is set when state 3 is reached and is never cleared by this listener.
        if (state == 3) {
            host.wasPlaying = true;
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        VideoPlayerFragment host = this.fragment;
        // Rebuilds the player only when the network is unavailable; errors while online leave the
        // player as is. The loading indicator is then shown until a later state change hides it.
        if (!AppUtils.isNetworkAvailable(host.requireContext())) {
            host.initPlayer();
            host.binding.loadingProgress.setVisibility(View.VISIBLE);
        }
    }
}
