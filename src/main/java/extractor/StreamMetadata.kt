package extractor

/** A stream's sample rate in Hz and its total sample count (0 when unknown). */
class StreamMetadata(val sampleRate: Int, val totalSamples: Long)
