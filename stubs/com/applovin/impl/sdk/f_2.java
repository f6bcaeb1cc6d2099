// Stand-in for the AppLovin SDK's internal task (minified f).
package com.applovin.impl.sdk;

public class f_2 {
    public static void a(f_2 task) {
        android.util.Log.d("sdk.f_2", "a");
    }
}
