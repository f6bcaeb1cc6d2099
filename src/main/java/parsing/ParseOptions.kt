package parsing

/** How a [ByteParser] emits: [startTimeUs] cuts earlier items unless unset; [outputAllCues] also emits the cut ones. */
class ParseOptions(val startTimeUs: Long, val outputAllCues: Boolean) {
    companion object {
        /** No start-time cut, so every item is emitted. */
        @JvmField
        val DEFAULT = ParseOptions(Long.MIN_VALUE + 1, false)
    }
}
