// Stand-in for a Five ad SDK internal ad class.
package com.elvovia.ad.internal.ad;

public class k {
    public void a() {
        android.util.Log.d("k", "a()");
    }
}
