// Stand-in for the ironSource SDK's IronLog.
package com.ironsource.mediationsdk.logger;

public enum IronLog {
    INTERNAL;

    public void verbose(String message) {
        android.util.Log.v("IronLog", message);
    }
}
