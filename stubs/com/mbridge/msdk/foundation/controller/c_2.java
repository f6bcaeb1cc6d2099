// Stand-in for the Mintegral SDK's controller singleton (minified c); it holds no context here.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 n() {
        return INSTANCE;
    }

    public Context d() {
        return null;
    }

    public Context b() {
        return null;
    }
}
