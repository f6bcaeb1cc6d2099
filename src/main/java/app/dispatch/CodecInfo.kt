package app.dispatch

import media.TrackFormat

/**
 * A decoder as listed under [name], the MIME type it decodes, with the codec profiles its
 * capabilities list. It holds no level, size or frame-rate limits.
 */
class CodecInfo(val name: String, private val profiles: Set<Int>) {

    /** True unless the format's codecs string names a profile this decoder does not list. */
    fun supportsFormat(format: TrackFormat, checkPerformance: Boolean): Boolean {
        val profile = CodecLookup.profileOf(format.codecs) ?: return true
        return profile in profiles
    }
}
