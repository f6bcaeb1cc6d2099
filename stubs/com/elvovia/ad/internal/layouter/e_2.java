// Stand-in for a Five ad SDK internal layouter.
package com.elvovia.ad.internal.layouter;

public class e_2 {
    public void b(float scaleFactor, float focusDiffRatioToLayoutCenter) {
        android.util.Log.d("e_2", "b(" + scaleFactor + ", " + focusDiffRatioToLayoutCenter + ")");
    }
}
