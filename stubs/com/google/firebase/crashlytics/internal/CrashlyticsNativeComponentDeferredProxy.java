// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy.
package com.google.firebase.crashlytics.internal;

public class CrashlyticsNativeComponentDeferredProxy {
    public static void b(CrashlyticsNativeComponentDeferredProxy p, com.google.firebase.inject.Provider<?> provider) {
        android.util.Log.d("CrashlyticsNativeComponentDeferredProxy", "b(" + p + ", " + provider + ")");
    }
}
