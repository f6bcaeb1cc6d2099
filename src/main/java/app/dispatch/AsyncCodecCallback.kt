package app.dispatch

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Handler

/** Queues a codec's buffer and format callbacks until the player dequeues them; flushes complete on [handler]. */
class AsyncCodecCallback(private val handler: Handler) {
    val lock = Any()
    var shutDown = false
    var pendingFlushCount = 0L

    private var internalException: IllegalStateException? = null
    private val inputIndices = ArrayDeque<Int>()
    private val outputIndices = ArrayDeque<Int>()
    private val bufferInfos = ArrayDeque<MediaCodec.BufferInfo>()
    private val formats = ArrayDeque<MediaFormat>()
    private var pendingOutputFormat: MediaFormat? = null
    var outputFormat: MediaFormat? = null
        private set

    fun onInputBufferAvailable(index: Int) = synchronized(lock) { inputIndices.addLast(index) }

    fun onOutputBufferAvailable(index: Int, info: MediaCodec.BufferInfo) = synchronized(lock) {
        pendingOutputFormat?.let { addOutputFormat(it) }
        pendingOutputFormat = null
        outputIndices.addLast(index)
        bufferInfos.addLast(info)
    }

    fun onOutputFormatChanged(format: MediaFormat) = synchronized(lock) { addOutputFormat(format) }

    private fun addOutputFormat(format: MediaFormat) {
        outputIndices.addLast(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
        formats.addLast(format)
    }

    /** Returns a free input buffer's index, or INFO_TRY_AGAIN_LATER while none is free or a flush is pending. */
    fun dequeueInputBufferIndex(): Int = synchronized(lock) {
        throwIfFailed()
        if (pendingFlushCount > 0 || shutDown) MediaCodec.INFO_TRY_AGAIN_LATER
        else inputIndices.removeFirstOrNull() ?: MediaCodec.INFO_TRY_AGAIN_LATER
    }

    /** Returns an output buffer's index and fills [info], INFO_OUTPUT_FORMAT_CHANGED, or INFO_TRY_AGAIN_LATER. */
    fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int = synchronized(lock) {
        throwIfFailed()
        if (pendingFlushCount > 0 || shutDown) return MediaCodec.INFO_TRY_AGAIN_LATER
        val index = outputIndices.removeFirstOrNull() ?: return MediaCodec.INFO_TRY_AGAIN_LATER
        if (index >= 0) {
            val queued = bufferInfos.removeFirst()
            info.set(queued.offset, queued.size, queued.presentationTimeUs, queued.flags)
        } else {
            outputFormat = formats.removeFirst()
        }
        index
    }

    private fun throwIfFailed() {
        internalException?.let {
            internalException = null
            throw it
        }
    }

    /** Drops what the codec queued so far; the flush completes once its runnable runs on [handler]. */
    fun flush() = synchronized(lock) {
        pendingFlushCount++
        handler.post(ActionRunnable(this, 0))
    }

    fun shutdown() = synchronized(lock) { shutDown = true }

    fun setInternalException(e: IllegalStateException) = synchronized(lock) { internalException = e }

    fun flushInternal() {
        if (formats.isNotEmpty()) pendingOutputFormat = formats.last()
        inputIndices.clear()
        outputIndices.clear()
        bufferInfos.clear()
        formats.clear()
    }
}
