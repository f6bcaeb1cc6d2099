package textfield

import android.animation.ObjectAnimator
import android.view.View
import android.widget.AutoCompleteTextView
import app.dispatch.ActionRunnable

/** Flips the dropdown arrow [endIcon] to follow the popup of [autoCompleteView]. */
class DropdownIconDelegate(private val endIcon: View) {
    lateinit var autoCompleteView: AutoCompleteTextView

    /** Set when the popup changed on its own, so the next end-icon click skips one show/hide toggle. */
    @JvmField
    var iconChecked = false

    var arrowChecked = false
        private set

    /** Lets the arrow and flag catch up with the popup once the text change is handled. */
    fun afterTextChanged() {
        autoCompleteView.post(ActionRunnable(this, 5))
    }

    fun setIconChecked(checked: Boolean) {
        if (arrowChecked != checked) {
            arrowChecked = checked
            ObjectAnimator.ofFloat(endIcon, View.ROTATION, if (checked) 180f else 0f).start()
        }
    }
}
