// Stand-in for the AppLovin SDK's MaxNativeAdView.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void c(MaxNativeAdView view) {
        android.util.Log.d("MaxNativeAdView", "c");
    }
}
