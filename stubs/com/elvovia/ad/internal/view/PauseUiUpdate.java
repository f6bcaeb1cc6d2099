// Stand-in for the ad SDK's task that switches the movie view's controls to paused.
package com.elvovia.ad.internal.view;

import android.util.Log;

public final class PauseUiUpdate implements Runnable {
    public final MovieView view;

    public PauseUiUpdate(MovieView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Log.d("PauseUiUpdate", "run");
    }
}
