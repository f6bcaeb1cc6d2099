// Stand-in for the Facebook SDK's bolts CancellationTokenSource.
package com.facebook.bolts;

public class CancellationTokenSource {
    public static void a(CancellationTokenSource source) {
        android.util.Log.d("CancellationTokenSource", "a");
    }
}
