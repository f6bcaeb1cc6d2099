// Stand-in for an AppLovin SDK internal ad helper.
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object z(d_2 a, com.applovin.impl.v4 b) {
        android.util.Log.d("b_2", "z(" + a + ", " + b + ")");
        return new Object();
    }
}
