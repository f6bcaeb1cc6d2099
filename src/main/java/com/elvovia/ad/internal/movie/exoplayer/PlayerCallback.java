package com.elvovia.ad.internal.movie.exoplayer;

import com.elvovia.ad.internal.ErrorDetail;

// Receives the player's state changes and errors.
public interface PlayerCallback {
    void onError(ErrorDetail detail);

    void onBuffering();

    void onReady();

    void onEnded();

    void onPlaying(long positionMs);

    void onPaused(long positionMs);
}
