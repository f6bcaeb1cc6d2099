package viewcompat

import android.view.View

// Keyboard controller for a view (kind 15).
class ViewWrapper(val view: View, val kind: Int) {
    var targetView: View? = null
}
