package com.elvovia.ad.internal.movie.exoplayer;

import w0.B_2;

public abstract class BasePlayerState implements PlayerState {

    protected final PlayerResourceBuilder resourceBuilder;
    protected final PlayerListener playerListener;
    protected final PlayerCallback callback;

    protected BasePlayerState(
            PlayerResourceBuilder resourceBuilder,
            PlayerListener playerListener,
            PlayerCallback callback) {
        this.resourceBuilder = resourceBuilder;
        this.playerListener = playerListener;
        this.callback = callback;
    }

    // the playback position in ms.
    long currentPosition() {
        return ((B_2) playerListener.player).g();
    }

    @Override
    public PlayerState toReady() {
        return this;
    }

    // drops a pending stall check and holds the player; reporting is left to the caller.
    @Override
    public PlayerState stop() {
        playerListener.cancelStallCheck();
        ((B_2) playerListener.player).u(false);
        return new PausedState(resourceBuilder, playerListener, callback);
    }
}
