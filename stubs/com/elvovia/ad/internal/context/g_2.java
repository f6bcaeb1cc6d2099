// Stand-in for a Five ad SDK internal context helper.
package com.elvovia.ad.internal.context;

public class g_2 {
    public static void a(f_2 f) {
        android.util.Log.d("g_2", "a(" + f + ")");
    }
}
