package runnables

import android.app.Application
import recreate.RecreationCallbacks

/** A task chosen by [kind]: 1 marks the token being recreated, 2 unregisters the recreation callbacks. */
class TaggedRunnable(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (a as RecreationCallbacks).recreatingToken = b
            2 -> (a as Application).unregisterActivityLifecycleCallbacks(b as RecreationCallbacks)
        }
    }
}
