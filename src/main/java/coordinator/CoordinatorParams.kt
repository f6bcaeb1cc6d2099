package coordinator

import android.view.ViewGroup

// Layout params of a coordinator child; `behavior` is the child's behavior, or null.
class CoordinatorParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    var behavior: Any? = null
}
