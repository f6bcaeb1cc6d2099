// Stand-in for an AppLovin SDK internal class.
package com.applovin.impl.sdk;

public class d_2 {
    public static void a(d_2 d, c_2.a_2 a) {
        android.util.Log.d("d_2", "a(" + d + ", " + a + ")");
    }
}
