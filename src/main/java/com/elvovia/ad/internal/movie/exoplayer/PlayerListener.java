/*
 * Receives player events and turns the few it acts on into PlayerCallback calls. Playback states
 * 2, 3 and 4 become onBuffering, onReady and onEnded. onPlayerError maps the error's integer code
 * to an ErrorCode and reports it with the error object attached. The constructor hands the
 * listener to the player's l.a, and the stored player, view and callback are read later by state
 * classes such as ReadyState. A stall check runs on a main-looper Handler: checkStall polls every
 * 500 ms until its deadline passes, then reports a stall-timeout error, and cancelStallCheck
 * removes any pending poll posted under the stored stallCheck token.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.elvovia.ad.internal.ErrorCode;
import com.elvovia.ad.internal.ErrorDetail;
import com.elvovia.ad.internal.view.MovieView;

import java.util.List;

import p0.A_2;
import p0.D_2;
import p0.G_2;
import p0.H_2;
import p0.I_2;
import p0.J_2;
import p0.K;
import p0.L_2;
import p0.M_2;
import p0.Q_2;
import p0.V_2;
import p0.X_2;
import p0.a0_2;
import p0.x_2;

import w0.p_2;

// An instance of this class provides callback methods for the ExoPlayer.Listener
public final class PlayerListener implements K {

    /**
     * Typed as p_2 but cast to w0.B_2 in the constructor and by ReadyState, so the object passed
     * in must be a w0.B_2 or the cast throws ClassCastException.
     */
    public final p_2 player;

    /**
     * Bound to the main looper, so stall polls run on the main thread whichever thread first calls
     * checkStall.
     */
    public final Handler handler;
    public final MovieView view;
    /**
     * Set by PlayerResourceBuilder from the ad info's startTime, and null when there is no ad
     * info; nothing in this class reads it.
     */
    @Nullable public final Long startTime;

    // the one who is interested in receiving updates into the state changes of the player.
    public final PlayerCallback callback;

    /**
     * Token for cancelStallCheck. removeCallbacksAndMessages drops only entries posted with this
     * same object as token, and checkStall posts with its argument as token, so whoever starts a
     * check must store that same StallCheck here for cancelling to reach it.
     */
    @Nullable public StallCheck stallCheck;

    public PlayerListener(
            p_2 player,
            MovieView view,
            @Nullable Long startTime,
            PlayerCallback callback) {
        this.player = player;
        ((w0.B_2) player).l.a(this);
        this.handler = new Handler(Looper.getMainLooper());
        this.view = view;
        this.startTime = startTime;
        this.callback = callback;
        // No stall check is pending at creation, so cancelStallCheck does nothing until a check is
        // stored.
        this.stallCheck = null;
    }

    // reports a stall once the deadline has passed, otherwise checks again in 500 ms.
    public final void checkStall(final StallCheck check) {
        long ts = SystemClock.uptimeMillis();
        // Strictly greater, so at exactly the deadline it polls once more. Example: a deadline of
        // 10,000 with now at 9,800 schedules a poll near 10,300, which finds 10,300 > 10,000 and
        // reports the stall.
        if (ts > check.deadlineUptimeMs) {
            // Reporting ends the loop, because no further poll is posted for this check.
            callback.onError(new ErrorDetail(ErrorCode.FIVE_EXO_PLAYER_ERROR_STALL_TIMEOUT, null, null, null));
        } else {
            // Posted with check as token so that removeCallbacksAndMessages(check) can remove it.
            // The time is read again rather than reusing ts, so the next poll is 500 ms from now.
            handler.postAtTime(() -> postStallCheck(check), check, SystemClock.uptimeMillis() + 500);
        }
    }

    /**
     * Target of the posted lambda. Re-entering checkStall keeps the polling going until the
     * deadline passes or the token's callbacks are removed.
     */
    public final void postStallCheck(final StallCheck check) {
        checkStall(check);
    }

    public final void cancelStallCheck() {
        if (stallCheck != null) {
            // Clearing the field after removal makes a second call a no-op. A poll posted under a
            // token other than the stored one is not removed.
            this.handler.removeCallbacksAndMessages(stallCheck);
            stallCheck = null;
        }
    }

    // forwards the buffering, ended and ready states to the callback.
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // State 1 and any value not listed produce no callback. The order of cases does not matter
        // because each case ends in break.
        switch (playbackState) {
            case 2:
                this.callback.onBuffering();
                break;

            case 4:
                this.callback.onEnded();
                break;

            case 3:
                this.callback.onReady();
                break;

            case 1:
                // no-op.
                break;

            default:
                String.format("onPlaybackStateChanged: %d", playbackState);
        }
    }

    /**
     * This and the other empty handlers drop their events, so the callback hears nothing about
     * metadata, tracks, sizes, volume or position changes.
     */
    public void onAudioAttributesChanged(p0.e_2 audioAttributes) {

    }

    public void onAudioSessionIdChanged(int audioSessionId) {

    }

    @Override
    public void onAvailableCommandsChanged(I_2 availableCommands) {

    }

    @Override
    public void onCues(r0.c_2 cueGroup) {

    }

    @Override
    @Deprecated
    public void onCues(List cues) {

    }

    public void onDeviceInfoChanged(p0.j_2 deviceInfo) {

    }

    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    /**
     * onEvents is also empty, so events are handled only through the individual methods and never
     * in batches here.
     */
    @Override
    public void onEvents(M_2 player, J_2 events) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    /**
     * Playing and paused changes are not forwarded from here; ReadyState reports onPlaying and
     * onPaused itself when it issues the command.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {

    }

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

    }

    @Override
    public void onMediaItemTransition(@Nullable x_2 mediaItem, int reason) {

    }

    @Override
    public void onMediaMetadataChanged(A_2 mediaMetadata) {

    }

    @Override
    public void onMetadata(D_2 metadata) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(H_2 playbackParameters) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public final void onPlayerError(G_2 error) {
        // Starts as the unknown code, so an error code missing from the switch, such as 7000, is
        // still reported rather than dropped.
        ErrorCode platformPlayerError = ErrorCode.EXO_PLAYER_UNKNOWN_ERROR_CODE;
        // Maps error.a case by case; for example, 2002 gives IO_NETWORK_CONNECTION_TIMEOUT and
        // 4005 gives DECODING_FORMAT_UNSUPPORTED.
        switch (error.a) {
            case 1000:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_UNSPECIFIED;
                break;

            case 1002:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_BEHIND_LIVE_WINDOW;
                break;

            case 1004:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_FAILED_RUNTIME_CHECK;
                break;

            case 4001:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_DECODER_INIT_FAILED;
                break;

            case 4003:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_DECODING_FAILED;
                break;

            case 4005:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_DECODING_FORMAT_UNSUPPORTED;
                break;

            case 4004:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES;
                break;

            case 4002:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_DECODER_QUERY_FAILED;
                break;

            case 6003:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_CONTENT_ERROR;
                break;

            case 6007:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_DEVICE_REVOKED;
                break;

            case 6005:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_DISALLOWED_OPERATION;
                break;

            case 6004:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED;
                break;

            case 6008:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_LICENSE_EXPIRED;
                break;

            case 6002:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_PROVISIONING_FAILED;
                break;

            case 6001:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_SCHEME_UNSUPPORTED;
                break;

            case 6006:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_SYSTEM_ERROR;
                break;

            case 6000:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_DRM_UNSPECIFIED;
                break;

            case 2004:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_BAD_HTTP_STATUS;
                break;

            case 2007:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED;
                break;

            case 2005:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_FILE_NOT_FOUND;
                break;

            case 2003:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE;
                break;

            case 2002:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT;
                break;

            case 2001:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_NETWORK_CONNECTION_FAILED;
                break;

            case 2006:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_NO_PERMISSION;
                break;

            case 2008:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE;
                break;

            case 2000:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_IO_UNSPECIFIED;
                break;

            case 1001:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_REMOTE_ERROR;
                break;

            case 1003:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_TIMEOUT;
                break;

            case 3001:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_CONTAINER_MALFORMED;
                break;

            case 3003:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED;
                break;

            case 3002:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_MANIFEST_MALFORMED;
                break;

            case 3004:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED;
                break;

            case 5001:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_AUDIO_TRACK_INIT_FAILED;
                break;

            case 5002:
                platformPlayerError = ErrorCode.EXO_PLAYER_ERROR_CODE_AUDIO_TRACK_WRITE_FAILED;
                break;
        }
        // The raw error object goes in as the third ErrorDetail argument, so the callback gets
        // both the mapped code and the error itself.
        this.callback.onError(new ErrorDetail(platformPlayerError, null, error, null));
    }

    /**
     * Errors reach the callback only through onPlayerError; changes seen here, including a reset
     * to null, are ignored.
     */
    @Override
    public void onPlayerErrorChanged(@Nullable G_2 error) {

    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    public void onPlaylistMetadataChanged(A_2 mediaMetadata) {

    }

    @Override
    public void onPositionDiscontinuity(L_2 oldPosition, L_2 newPosition, int reason) {

    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {

    }

    /**
     * The first rendered frame is not reported; readiness is signalled only through state 3 in
     * onPlaybackStateChanged.
     */
    @Override
    public void onRenderedFirstFrame() {

    }

    public void onRepeatModeChanged(int repeatMode) {

    }

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

    }

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

    }

    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onTimelineChanged(Q_2 timeline, int reason) {

    }

    public void onTrackSelectionParametersChanged(V_2 parameters) {

    }

    @Override
    public void onTracksChanged(X_2 tracks) {

    }

    /**
     * Video size changes are ignored. The output size the player is given at build time comes from
     * the TextureView's width and height.
     */
    @Override
    public void onVideoSizeChanged(a0_2 videoSize) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }

}
