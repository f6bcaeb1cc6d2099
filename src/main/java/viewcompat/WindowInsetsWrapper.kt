/*
 * Wraps window insets as a data class and reads their top system-window inset.
 */
package viewcompat

import android.view.WindowInsets

data class WindowInsetsWrapper(val windowInsets: WindowInsets) {
    @Suppress("DEPRECATION")
    fun topInset(): Int = windowInsets.systemWindowInsetTop
}
