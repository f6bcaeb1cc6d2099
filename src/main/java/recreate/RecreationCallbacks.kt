/*
 * Tracks one activity instance through the lifecycle. It sets started when that instance starts
 * and destroyed when it is destroyed. If a pause then arrives for an instance that holds the token
 * stored in recreatingToken, and the tracked instance never started, queueStop posts a reflective
 * performStopActivity call at the front of the main queue. A stop is queued at most once, and the
 * token is cleared once it is. A kind-1 TaggedRunnable is what sets recreatingToken.
 */
package recreate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

/** Gives the old instance of a recreated activity its stop step when the platform skips it during the relaunch. */
class RecreationCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    @JvmField
    var recreatingToken: Any? = null

    private var activity: Activity? = activity
    /**
     * Kept apart from the reference, which is dropped on destroy, so queueStop can still compare
     * instances by hash code.
     */
    private val hash = activity.hashCode()
    private var started = false
    private var destroyed = false
    private var stopQueued = false

    override fun onActivityStarted(activity: Activity) {
        if (activity === this.activity) started = true
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === this.activity) {
            this.activity = null
            destroyed = true
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Runs for every activity's pause; the checks in queueStop narrow it to the tracked
        // instance.
        if (destroyed && !started && !stopQueued && queueStop(activity)) {
            stopQueued = true
            recreatingToken = null
        }
    }

    private fun queueStop(activity: Activity): Boolean = try {
        val token = RecreateReflection.tokenField.get(activity)
        // A null token, a token not identical to recreatingToken, or a different hash code means
        // this is not the tracked instance, so nothing is queued.
        if (token == null || token !== recreatingToken || activity.hashCode() != hash) {
            false
        } else {
            val thread = RecreateReflection.mainThreadField.get(activity)
            // Front of the queue, so the stop runs ahead of the main-thread messages already
            // waiting.
            RecreateReflection.mainHandler.postAtFrontOfQueue {
                try {
                    val stop = RecreateReflection.performStopMethod
                    if (stop != null) {
                        // The three-argument form, with a fixed reason string, is preferred; the
                        // two-argument fallback runs only when that form was not found.
                        stop.invoke(thread, token, false, "AppCompat recreation")
                    } else {
                        RecreateReflection.performStopFallbackMethod?.invoke(thread, token, false)
                    }
                } catch (e: RuntimeException) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; any other failure is logged.
                    if (e.javaClass == RuntimeException::class.java && e.message?.startsWith("Unable to stop") == true) throw e
                    Log.e(TAG, "performStopActivity failed", e)
                } catch (t: Throwable) {
                    Log.e(TAG, "performStopActivity failed", t)
                }
            }
            // True means posted, not stopped; the outcome of the posted call is never reported
            // back.
            true
        }
    } catch (t: Throwable) {
        // A failure while reading the fields counts as not queued, so stopQueued stays false and a
        // later pause can try again.
        Log.e(TAG, "queueing the stop failed", t)
        false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    private companion object {
        const val TAG = "RecreationCallbacks"
    }
}
