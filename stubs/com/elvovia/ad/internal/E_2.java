// Stand-in for a Five ad SDK internal class.
package com.elvovia.ad.internal;

public class E_2 {
    public int a(int i) {
        android.util.Log.d("E_2", "a(" + i + ")");
        return 0;
    }
}
