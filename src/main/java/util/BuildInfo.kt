/*
 * Reads the device's SDK level once, when the object is first loaded.
 */
package util

import android.os.Build

object BuildInfo {
    @JvmField
    val sdkInt: Int = Build.VERSION.SDK_INT
}
