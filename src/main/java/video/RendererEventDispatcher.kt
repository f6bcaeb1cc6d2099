package video

import android.os.Handler

// Posts renderer events to the listener on the handler; without a handler nothing is posted.
class RendererEventDispatcher(val handler: Handler?, val listener: VideoEventListener?) {
    fun droppedFrames(count: Int, elapsedMs: Long) {
        handler?.post { listener?.onDroppedFrames(count, elapsedMs) }
    }
}
