// Stand-in for the Mintegral SDK's size helper (minified t0): dp to px.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public class t0_2 {
    public static int a(Context context, float dp) {
        float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
