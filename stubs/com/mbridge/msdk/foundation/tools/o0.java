// Stand-in for the Mintegral SDK's logger (minified o0).
package com.mbridge.msdk.foundation.tools;

public class o0 {
    public static void a(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
