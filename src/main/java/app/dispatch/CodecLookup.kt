package app.dispatch

import media.TrackFormat

/** MIME-type and profile lookups for choosing a decoder. */
object CodecLookup {

    /** Another MIME type whose decoders can play the format, or null. */
    @JvmStatic
    fun alternativeMimeType(format: TrackFormat): String? = when (format.mimeType) {
        "audio/eac3-joc" -> "audio/eac3"
        // Dolby Vision falls back to the decoder of its backward-compatible base layer.
        "video/dolby-vision" -> when (profileOf(format.codecs)) {
            4, 8 -> "video/hevc"
            9 -> "video/avc"
            10 -> "video/av01"
            else -> null
        }
        else -> null
    }

    /**
     * The profile an RFC 6381 codecs string names: "avc1.64001F" gives 0x64, "hvc1.2.4.L153"
     * gives 2, "dvh1.08.06" gives 8, "mp4a.40.2" gives 2 (the audio object type, not 0x40).
     * Null when there is none.
     */
    @JvmStatic
    fun profileOf(codecs: String?): Int? {
        val parts = codecs?.trim()?.split('.') ?: return null
        if (parts.size < 2) return null
        return when (parts[0]) {
            "avc1", "avc3" -> parts[1].take(2).toIntOrNull(16)
            "mp4a" -> parts.getOrNull(2)?.toIntOrNull()
            else -> parts[1].trimStart { it.isLetter() }.toIntOrNull()
        }
    }
}
