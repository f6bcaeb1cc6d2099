// Stand-in for the ad SDK's movie view.
package com.elvovia.ad.internal.view;

import android.os.Handler;
import android.os.Looper;

public class MovieView {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
