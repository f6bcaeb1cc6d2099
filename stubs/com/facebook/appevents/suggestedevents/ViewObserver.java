// Stand-in for the Facebook SDK's ViewObserver.
package com.facebook.appevents.suggestedevents;

public class ViewObserver {
    public static void a(ViewObserver observer) {
        android.util.Log.d("ViewObserver", "a");
    }
}
