// Stand-in for Crashlytics' common Utils.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public class Utils {
    /**
     * Skips the latch countdown that Crashlytics performs.
     */
    public static Object a(CountDownLatch latch, Task<?> t) {
        android.util.Log.d("Utils", "a(" + latch + ", " + t + ")");
        return null;
    }
}
