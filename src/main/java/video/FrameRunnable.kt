package video

import android.view.Surface

// Kind 0 reports the first rendered frame on the surface to the dispatcher's listener.
class FrameRunnable(
    private val dispatcher: RendererEventDispatcher,
    private val surface: Surface?,
    private val timeMs: Long,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> dispatcher.listener?.onRenderedFirstFrame(surface, timeMs)
        }
    }
}
