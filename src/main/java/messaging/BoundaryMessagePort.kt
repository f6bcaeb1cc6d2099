package messaging

import android.view.View
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

// Kind 15 keeps a view (keyboard controller); kind 7 wraps a web message port in `delegate`.
open class BoundaryMessagePort(@JvmField val kind: Int, val view: View?) {
    var delegate: WebMessagePortBoundaryInterface? = null

    constructor(view: View, kind: Int) : this(kind, view)

    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) : this(kind, null as View?)
}
