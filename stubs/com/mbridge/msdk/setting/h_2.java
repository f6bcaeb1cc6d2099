// Stand-in for the Mintegral SDK's setting manager (minified h).
package com.mbridge.msdk.setting;

import android.content.Context;

public class h_2 {
    public g_2 d(Context context) {
        android.util.Log.d("setting.h_2", "d");
        return new g_2();
    }
}
