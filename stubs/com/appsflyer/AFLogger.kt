// Stand-in for the AppsFlyer SDK's AFLogger.
package com.appsflyer

object AFLogger {
    @JvmStatic
    fun a(logger: kotlin.jvm.functions.Function1<String, Unit>) {
        android.util.Log.d("AFLogger", "a")
    }
}
