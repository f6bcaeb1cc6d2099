/*
 * Two animators act on the one icon. iconIn fades and grows it, making it visible as it starts;
 * iconOut fades it and hides it when it ends. animateIcon cancels the other animator before
 * starting one. Cancelling iconOut still fires its end listener, which sets GONE just before
 * iconIn's start listener sets VISIBLE again.
 */
package textfield

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.EditText
import app.dispatch.ActionRunnable

/** Shows the clear-text end [icon] of [editText] with a scale and fade, and hides it with a fade. */
class ClearTextIconDelegate(private val editText: EditText, private val icon: View) {
    private val iconIn = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(icon, View.ALPHA, 0f, 1f),
            ObjectAnimator.ofFloat(icon, View.SCALE_X, 0.8f, 1f),
            ObjectAnimator.ofFloat(icon, View.SCALE_Y, 0.8f, 1f)
        )
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                icon.visibility = View.VISIBLE
            }
        })
    }
    private val iconOut = ObjectAnimator.ofFloat(icon, View.ALPHA, 1f, 0f).apply {
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                icon.visibility = View.GONE
            }
        })
    }

    /** Leaves the icon shown once the delegate is replaced. */
    fun tearDown() {
        // Posted rather than run now, so the action runs after the messages already queued on the
        // view's thread.
        editText.post(ActionRunnable(this, 4))
    }

    fun animateIcon(show: Boolean) {
        // skip is true when the icon already matches the request, for example VISIBLE with show
        // true. The animator is then started and ended at once, jumping straight to its final
        // values.
        val skip = (icon.visibility == View.VISIBLE) == show
        // A show request while iconIn is running is ignored, so the grow animation is not
        // restarted midway.
        if (show && !iconIn.isRunning) {
            iconOut.cancel()
            iconIn.start()
            if (skip) iconIn.end()
        } else if (!show) {
            iconIn.cancel()
            iconOut.start()
            if (skip) iconOut.end()
        }
    }
}
