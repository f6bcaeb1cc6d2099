// Stand-in for ExoPlayer's Player.Listener.
package p0;

import java.util.List;

public interface K {
    default void onPlaybackStateChanged(int playbackState) {}
    default void onAvailableCommandsChanged(I_2 availableCommands) {}
    default void onCues(r0.c_2 cueGroup) {}
    @Deprecated default void onCues(List<?> cues) {}
    default void onEvents(M_2 player, J_2 events) {}
    default void onIsLoadingChanged(boolean isLoading) {}
    default void onIsPlayingChanged(boolean isPlaying) {}
    @Deprecated default void onLoadingChanged(boolean isLoading) {}
    default void onMediaItemTransition(x_2 mediaItem, int reason) {}
    default void onMediaMetadataChanged(A_2 mediaMetadata) {}
    default void onMetadata(D_2 metadata) {}
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
    default void onPlaybackParametersChanged(H_2 playbackParameters) {}
    default void onPlaybackSuppressionReasonChanged(int reason) {}
    default void onPlayerError(G_2 error) {}
    default void onPlayerErrorChanged(G_2 error) {}
    @Deprecated default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
    default void onPositionDiscontinuity(L_2 oldPosition, L_2 newPosition, int reason) {}
    @Deprecated default void onPositionDiscontinuity(int reason) {}
    default void onRenderedFirstFrame() {}
    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
    default void onSurfaceSizeChanged(int width, int height) {}
    default void onTimelineChanged(Q_2 timeline, int reason) {}
    default void onTracksChanged(X_2 tracks) {}
    default void onVideoSizeChanged(a0_2 videoSize) {}
    default void onVolumeChanged(float volume) {}
}
