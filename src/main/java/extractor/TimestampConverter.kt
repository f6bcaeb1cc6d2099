package extractor

/** Turns a seek time in microseconds into the value a binary search looks for. */
fun interface TimestampConverter {
    fun toTargetTime(timeUs: Long): Long
}
