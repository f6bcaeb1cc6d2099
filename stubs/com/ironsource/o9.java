// Stand-in for the ironSource SDK's error reporter (minified o9).
package com.ironsource;

public class o9 {
    private static final o9 INSTANCE = new o9();

    public static o9 d() {
        return INSTANCE;
    }

    public void a(Throwable error) {
        android.util.Log.d("o9", "a " + error);
    }
}
