// Stand-in for the Firebase SDK's FirebaseApp: the default app and its options.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;
    private final FirebaseOptions options;

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        // Overwrites an existing default app, where Firebase throws IllegalStateException.
        defaultApp = new FirebaseApp(options);
        return defaultApp;
    }

    public static FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized");
        }
        return defaultApp;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
