// Stand-in for Firebase Remote Config's ConfigFetchHandler.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }

    public static Task<Object> b(final FetchResponse r, ConfigContainer c) {
        android.util.Log.d("ConfigFetchHandler", "b(" + r + ", " + c + ")");
        return new Task<Object>() {
            public boolean isCanceled() { return false; }

            public Object getResult() { return r; }

            public Exception getException() { return null; }
        };
    }
}
