/*
 * The playing player state: play keeps this state. pause builds a ReadyState with the same
 * builder, listener and callback, and returns whatever that state's pause returns.
 */
package com.elvovia.ad.internal.movie.exoplayer;

public final class PlayingState extends BasePlayerState {

    public PlayingState(
            PlayerResourceBuilder resourceBuilder,
            PlayerListener playerListener,
            PlayerCallback callback) {
        super(resourceBuilder, playerListener, callback);
    }

    // already playing.
    @Override
    public PlayerState play() {
        return this;
    }

    // pauses the same way as from ready.
    @Override
    public PlayerState pause() {
        return new ReadyState(resourceBuilder, playerListener, callback).pause();
    }
}
