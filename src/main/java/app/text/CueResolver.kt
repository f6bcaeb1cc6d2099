package app.text

import cues.TimedCues

/** Resolves the cues showing at a time from groups of timed cues. */
interface CueResolver {
    /** Inserts the group in start order; returns whether it is showing at eventTimeUs. */
    fun addCue(ue: TimedCues, eventTimeUs: Long): Boolean

    fun cueAt(timeUs: Long): List<Any?>

    fun removeCuesBefore(timeUs: Long)

    fun previousSyncTime(timeUs: Long): Long

    fun nextSyncTime(timeUs: Long): Long

    fun clear()
}
