// Stand-in for the Facebook SDK's CodelessMatcher.
package com.facebook.appevents.codeless;

public class CodelessMatcher {
    public static void a(CodelessMatcher matcher) {
        android.util.Log.d("CodelessMatcher", "a");
    }
}
