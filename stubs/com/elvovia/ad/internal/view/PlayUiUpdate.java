// Stand-in for the ad SDK's task that switches the movie view's controls to playing.
package com.elvovia.ad.internal.view;

import android.util.Log;

public final class PlayUiUpdate implements Runnable {
    public final MovieView view;

    public PlayUiUpdate(MovieView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Log.d("PlayUiUpdate", "run");
    }
}
