// Stand-in for a Five ad SDK internal pinch-zoom callback.
package com.elvovia.ad.internal.view;

public interface b_2 {
    void a(float scaleFactor, float focusDiffRatioToLayoutCenter);
}
