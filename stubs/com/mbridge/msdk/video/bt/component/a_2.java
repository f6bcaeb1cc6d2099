// Stand-in for the Mintegral SDK's video component callback (minified a).
package com.mbridge.msdk.video.bt.component;

public class a_2 {
    public void a(Object arg, String message) {
        android.util.Log.d("component.a_2", "a " + message);
    }
}
