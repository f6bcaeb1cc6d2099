/*
 * Handles commands while the player is ready. toReady returns the same instance. play and pause
 * first cancel any pending stall check and call u on the player with true or false. They then post
 * a PlayUiUpdate or PauseUiUpdate on the view's handler, report the current position to the
 * callback, and return a new PlayingState or PausedState that shares this builder, listener and
 * callback.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import com.elvovia.ad.internal.view.PauseUiUpdate;
import com.elvovia.ad.internal.view.PlayUiUpdate;

import w0.B_2;

public final class ReadyState extends BasePlayerState {

    public ReadyState(
            PlayerResourceBuilder playerResourceBuilder,
            PlayerListener playerListener,
            PlayerCallback callback) {
        super(playerResourceBuilder, playerListener, callback);
    }

    @Override
    public final PlayerState toReady() {
        // no need to do anything.
        return this;
    }

    @Override
    public final PlayerState play() {
        // tell ExoPlayer to start playing the video.
        playerListener.cancelStallCheck();
        ((B_2) this.playerListener.player).u(true);
        this.playerListener.view.handler.post(new PlayUiUpdate(this.playerListener.view));
        this.callback.onPlaying(currentPosition());
        return new PlayingState(resourceBuilder, this.playerListener, this.callback);
    }

    @Override
    public final PlayerState pause() {
        // tell ExoPlayer to pause the video.
        playerListener.cancelStallCheck();
        ((B_2) this.playerListener.player).u(false);
        this.playerListener.view.handler.post(new PauseUiUpdate(this.playerListener.view));
        this.callback.onPaused(currentPosition());
        return new PausedState(resourceBuilder, this.playerListener, this.callback);
    }

    @Override
    public final PlayerState stop() {
        // onPaused is reported with the current position before BasePlayerState.stop runs.
        this.callback.onPaused(currentPosition());
        return super.stop();
    }

}
