// Stand-in for Crashlytics' CrashlyticsWorker.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class CrashlyticsWorker {
    /**
     * Never runs r, which Crashlytics's worker does.
     */
    public static Object d(Runnable r, Task<?> t) {
        android.util.Log.d("CrashlyticsWorker", "d(" + r + ", " + t + ")");
        return null;
    }

    public static Object e(SuccessContinuation<?, ?> s, Task<?> t) {
        android.util.Log.d("CrashlyticsWorker", "e(" + s + ", " + t + ")");
        return null;
    }
}
