// Stand-in for the AppLovin SDK's AppLovinFullscreenActivity.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void a(AppLovinFullscreenActivity activity) {
        android.util.Log.d("AppLovinFullscreenActivity", "a");
    }
}
