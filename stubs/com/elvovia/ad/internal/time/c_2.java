// Stand-in for the ad SDK's timer task (minified c).
package com.elvovia.ad.internal.time;

public class c_2 {
    public void a() {
        android.util.Log.d("time.c_2", "a");
    }
}
