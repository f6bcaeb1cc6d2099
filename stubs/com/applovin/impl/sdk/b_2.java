// Stand-in for the AppLovin SDK's internal task (minified b).
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 task) {
        android.util.Log.d("sdk.b_2", "a");
    }
}
