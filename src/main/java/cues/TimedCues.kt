package cues

/** A group of cues shown from startTimeUs to endTimeUs (-9223372036854775807L: open-ended). */
class TimedCues(val startTimeUs: Long, val endTimeUs: Long, val cues: List<Any?>)
