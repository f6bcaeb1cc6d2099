// Stand-in for the ad SDK's context task (minified s).
package com.elvovia.ad.internal.context;

public class s_2 {
    public void a() {
        android.util.Log.d("context.s_2", "a");
    }
}
