/*
 * Declares one method that maps a view and its window insets to insets.
 */
package app.text

import android.view.View
import viewcompat.WindowInsetsWrapper

interface ViewListener {
    fun applyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper
}
