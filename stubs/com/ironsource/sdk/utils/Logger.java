// Stand-in for the ironSource SDK's Logger.
package com.ironsource.sdk.utils;

public class Logger {
    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
