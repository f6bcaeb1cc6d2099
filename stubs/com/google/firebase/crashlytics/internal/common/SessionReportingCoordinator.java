// Stand-in for Crashlytics' SessionReportingCoordinator.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    /**
     * Only logs and always returns false, unlike Crashlytics, which returns true when the send
     * task succeeded.
     */
    public static boolean b(SessionReportingCoordinator c, Task<?> t) {
        android.util.Log.d("SessionReportingCoordinator", "b(" + c + ", " + t + ")");
        return false;
    }
}
