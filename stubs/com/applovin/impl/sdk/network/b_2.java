// Stand-in for the AppLovin SDK's network task (minified b).
package com.applovin.impl.sdk.network;

public class b_2 {
    public static void d(b_2 task) {
        android.util.Log.d("network.b_2", "d");
    }
}
