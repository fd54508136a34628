package app.feed;

import android.view.View;

import java.util.List;

import app.common.VideoDimensions;
import app.metadata.MetadataEntry;
import app.player.DeviceInfo;
import app.player.MediaEntry;
import app.player.MediaInfo;
import app.player.PlaybackSettings;
import app.player.PlayerCommands;
import app.player.PlayerError;
import app.player.PlayerListener;
import app.player.PlayerPosition;
import app.player.PlayerTimeline;
import app.player.TrackInfo;
import app.subtitle.SubtitleCues;
import app.util.AppUtils;

/**
 * Reacts only to playback state and player errors; every other callback is a no-op required by
 * PlayerListener.
 */
public final class PlayerEventListener implements PlayerListener {
    public final VideoPlayerFragment fragment;

    public PlayerEventListener(VideoPlayerFragment host) {
        this.fragment = host;
    }

    @Override
    public final void onVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onPlaybackSettingsChanged(PlaybackSettings settings) {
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
            view = host.binding.thumbnail;
            view.setVisibility(View.GONE);
        }
        // wasPlaying is set when state 3 is reached and is never cleared by this listener.
        if (state == 3) {
            host.wasPlaying = true;
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onPlayerError(PlayerError error) {
        VideoPlayerFragment host = this.fragment;
        // Rebuilds the player only when the network is unavailable; errors while online leave the
        // player as is. The loading indicator is then shown until a later state change hides it.
        if (!AppUtils.isNetworkAvailable(host.L())) {
            host.initPlayer();
            host.binding.loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These callbacks are intentionally empty.
     */
    @Override public final void onLoadingChanged(boolean loading) { }
    @Override public final void onSurfaceSizeChanged(int width, int height) { }
    @Override public final void onPlayingChanged(boolean playing) { }
    @Override public final void onRepeatModeChanged(int mode) { }
    @Override public final void onMediaInfoChanged(MediaInfo mediaInfo) { }
    @Override public final void onDeviceInfoChanged(DeviceInfo deviceInfo) { }
    @Override public final void onTimelineChanged(PlayerTimeline timeline) { }
    @Override public final void onAudioSessionChanged(int sessionId) { }
    @Override public final void onPlayerErrorChanged(PlayerError error) { }
    @Override public final void onMetadataCleared() { }
    @Override public final void onCues(SubtitleCues cues) { }
    @Override public final void onSuppressionReasonChanged(int reason) { }
    @Override public final void onMediaTransition(MediaEntry mediaEntry, int reason) { }
    @Override public final void onTracksChanged(TrackInfo tracks) { }
    @Override public final void onShuffleChanged(boolean enabled) { }
    @Override public final void onSeekProcessed() { }
    @Override public final void onSkipSilenceChanged(boolean enabled) { }
    @Override public final void onVideoSizeChanged(VideoDimensions dimensions) { }
    @Override public final void onCueList(List cues) { }
    @Override public final void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) { }
    @Override public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) { }
    @Override public final void onCommandsChanged(PlayerCommands commands) { }
    @Override public final void onMetadata(MetadataEntry metadata) { }
}
