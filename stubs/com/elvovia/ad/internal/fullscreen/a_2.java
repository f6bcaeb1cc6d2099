// Stand-in for the ad SDK's fullscreen task (minified a).
package com.elvovia.ad.internal.fullscreen;

public class a_2 {
    public void a() {
        android.util.Log.d("fullscreen.a_2", "a");
    }
}
