// Stand-in for the Facebook SDK's AppEventsConversionsAPITransformerWebRequests.
package com.facebook.appevents.cloudbridge;

public class AppEventsConversionsAPITransformerWebRequests {
    public static void a(com.facebook.GraphRequest request) {
        android.util.Log.d("AppEventsConversionsAPITransformerWebRequests", "a");
    }
}
