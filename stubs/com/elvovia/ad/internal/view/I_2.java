// Stand-in for a Five ad SDK internal view.
package com.elvovia.ad.internal.view;

public class I_2 {
    public void a() {
        android.util.Log.d("I_2", "a()");
    }
}
