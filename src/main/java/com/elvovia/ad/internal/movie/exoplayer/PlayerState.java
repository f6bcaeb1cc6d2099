package com.elvovia.ad.internal.movie.exoplayer;

// A state of the ad's player; each transition returns the state that replaces the current one.
public interface PlayerState {
    PlayerState toReady();

    PlayerState play();

    PlayerState pause();

    PlayerState stop();
}
