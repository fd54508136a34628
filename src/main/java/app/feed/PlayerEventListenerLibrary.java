// Library-shaped code that stood in PlayerEventListener: no-op callbacks of a player-listener interface under
// invented names and shapes (ExoPlayer's Player.Listener has default methods for these); kept as given, out of
// the compile. PlayerEventListener implements Player.Listener with the two callbacks it uses.
package app.feed;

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

/**
 * Implements PlayerListener with a body for each callback, and every body is empty. An event sent
 * to an instance leaves no state behind and returns nothing.
 */
final class PlayerEventListenerLibrary implements PlayerListener {

    /**
     * Both the volume level and the muted flag are ignored.
     */
    @Override
    public final void onVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onPlaybackSettingsChanged(PlaybackSettings settings) {
    }

    /**
     * The first-frame event changes no view and starts no playback step.
     */
    @Override
    public final void onRenderedFirstFrame() {
    }

    /**
     * These callbacks are intentionally empty.
     */
    @Override public final void onLoadingChanged(boolean loading) { }
    /**
     * The width and height are ignored, so a change in surface size leaves nothing to resize.
     */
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
    /**
     * Both the new media entry and the reason for the change are ignored.
     */
    @Override public final void onMediaTransition(MediaEntry mediaEntry, int reason) { }
    @Override public final void onTracksChanged(TrackInfo tracks) { }
    @Override public final void onShuffleChanged(boolean enabled) { }
    @Override public final void onSeekProcessed() { }
    @Override public final void onSkipSilenceChanged(boolean enabled) { }
    @Override public final void onVideoSizeChanged(VideoDimensions dimensions) { }
    @Override public final void onCueList(List cues) { }
    /**
     * The reason and both positions are ignored, so a seek or jump is not tracked here.
     */
    @Override public final void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) { }
    /**
     * Neither the reason nor the new playWhenReady value is kept.
     */
    @Override public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) { }
    @Override public final void onCommandsChanged(PlayerCommands commands) { }
    @Override public final void onMetadata(MetadataEntry metadata) { }
}
