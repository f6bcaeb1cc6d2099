/*
 * Receives the first rendered frame and batched dropped-frame counts posted by the dispatcher.
 */
package video

import android.view.Surface

interface VideoEventListener {
    fun onRenderedFirstFrame(surface: Surface?, renderTimeMs: Long)

    fun onDroppedFrames(count: Int, elapsedMs: Long)
}
