/*
 * The paused player state: pause keeps this state. play builds a ReadyState with the same builder,
 * listener and callback, and returns whatever that state's play returns.
 */
package com.elvovia.ad.internal.movie.exoplayer;

public final class PausedState extends BasePlayerState {

    public PausedState(
            PlayerResourceBuilder resourceBuilder,
            PlayerListener playerListener,
            PlayerCallback callback) {
        super(resourceBuilder, playerListener, callback);
    }

    // already paused.
    @Override
    public PlayerState pause() {
        return this;
    }

    // resumes the same way as from ready.
    @Override
    public PlayerState play() {
        return new ReadyState(resourceBuilder, playerListener, callback).play();
    }
}
