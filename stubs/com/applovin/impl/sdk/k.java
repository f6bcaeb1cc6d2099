// Stand-in for the AppLovin SDK's internal task (minified k).
package com.applovin.impl.sdk;

public class k {
    public static void b(k task) {
        android.util.Log.d("sdk.k", "b");
    }
}
