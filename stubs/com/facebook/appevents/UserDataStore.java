// Stand-in for the Facebook SDK's UserDataStore.
package com.facebook.appevents;

public class UserDataStore {
    public static void b(android.os.Bundle bundle) {
        android.util.Log.d("UserDataStore", "b");
    }
}
