package video

interface FrameListener {
    // The first frame was rendered to the current surface.
    fun notifySurfaceReady()

    // A frame was dropped.
    fun notifyVideoReady()
}
