// Stand-in for the AppLovin SDK's MaxFullscreenAdImpl.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void i(MaxFullscreenAdImpl ad) {
        android.util.Log.d("MaxFullscreenAdImpl", "i");
    }

    public static class b_2 {
        public static void d(b_2 listener) {
            android.util.Log.d("MaxFullscreenAdImpl.b_2", "d");
        }
    }
}
