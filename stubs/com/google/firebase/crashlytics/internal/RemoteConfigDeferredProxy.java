// Stand-in for Crashlytics' RemoteConfigDeferredProxy.
package com.google.firebase.crashlytics.internal;

public class RemoteConfigDeferredProxy {
    public static void a(CrashlyticsRemoteConfigListener l, com.google.firebase.inject.Provider<?> provider) {
        android.util.Log.d("RemoteConfigDeferredProxy", "a(" + l + ", " + provider + ")");
    }
}
