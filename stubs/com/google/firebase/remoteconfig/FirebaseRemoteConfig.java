// Stand-in for Firebase Remote Config's FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {
    public static Object e(Task<?> captured, Task<?> t) {
        android.util.Log.d("FirebaseRemoteConfig", "e(" + captured + ", " + t + ")");
        return null;
    }
}
