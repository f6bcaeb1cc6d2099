package media

/** A group of tracks that carry the same content in different formats. */
class TrackSet(vararg formats: TrackFormat) {
    private val formats = formats.copyOf()

    val length: Int get() = formats.size

    fun getFormat(index: Int): TrackFormat = formats[index]
}
