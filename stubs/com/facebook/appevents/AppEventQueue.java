// Stand-in for the Facebook SDK's AppEventQueue.
package com.facebook.appevents;

public class AppEventQueue {
    public static void c(FlushReason reason) {
        android.util.Log.d("AppEventQueue", "c");
    }
}
