/*
 * Each updateFrameCounters call adds the dropped input and decoder buffers to running totals and
 * to the current consecutive run. When the batch reaches the threshold, it reports the batch
 * through the dispatcher and starts a new batch timed from that moment.
 */
package video

import android.os.SystemClock
import android.view.Surface

// Video renderer state: the output surface and the dropped-buffer counters. Dropped frames are
// reported once `maxDroppedFramesToNotify` (when positive) have gathered.
class VideoRenderer(val rendererState: RendererEventDispatcher, private val maxDroppedFramesToNotify: Int) {
    var outputSurface: Surface? = null
    var surfaceReported = false
    var droppedInputBuffers = 0
        private set
    var droppedBuffers = 0
        private set
    var consecutiveDroppedFrames = 0
        private set
    var maxConsecutiveDroppedFrames = 0
        private set
    private var droppedFrames = 0
    /**
     * Start of the current batch, used for the elapsed time in each report.
     */
    private var droppedFramesStartMs = SystemClock.elapsedRealtime()

    fun updateFrameCounters(droppedInput: Int, droppedDecoder: Int) {
        // Input drops go into droppedInputBuffers and also into every other total.
        val dropped = droppedInput + droppedDecoder
        droppedInputBuffers += droppedInput
        droppedBuffers += dropped
        droppedFrames += dropped
        consecutiveDroppedFrames += dropped
        maxConsecutiveDroppedFrames = maxOf(maxConsecutiveDroppedFrames, consecutiveDroppedFrames)
        // Example: with a threshold of 5, calls adding 2 and then 3 reach 5 on the second call.
        // That call reports 5 frames with the time since the batch began, then zeroes the batch.
        if (maxDroppedFramesToNotify > 0 && droppedFrames >= maxDroppedFramesToNotify) {
            val now = SystemClock.elapsedRealtime()
            rendererState.droppedFrames(droppedFrames, now - droppedFramesStartMs)
            droppedFrames = 0
            droppedFramesStartMs = now
        }
    }
}
