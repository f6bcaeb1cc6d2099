/*
 * Keeps one ArrayList in one of two roles. In the cue role, addCue keeps TimedCues sorted by start
 * time, and the readers find the latest group starting at or before a time through the linear scan
 * in findCueIndex. In the header role, names and trimmed values are appended as flat pairs, read
 * and removed by case-insensitive name, and copied out by build. Every method casts elements to
 * its own role's type, so one instance must not mix roles.
 */
package app.text

import cues.TimedCues
import http.HeaderList
import lists.ListUtils
import lists.SimpleList
import util.Checks
import validation.HeaderChecks

// Holds either time-ordered cue groups or alternating header names and values, depending on how it is used.
// A time of -9223372036854775807L means "unset".
class HeaderBuilder(size: Int) : CueResolver {
    /**
     * Size 1 presizes room for 20 entries; any other size is ignored.
     */
    @JvmField
    val namesAndValues = when (size) {
        1 -> ArrayList<Any>(20)
        else -> ArrayList<Any>()
    }

    override fun cueAt(timeUs: Long) = findCueIndex(timeUs).let { index ->
        if (index == 0) SimpleList.EMPTY
        else with(namesAndValues[index - 1] as TimedCues) { if (endTimeUs == -9223372036854775807L || timeUs < endTimeUs) cues else SimpleList.EMPTY }
    }

    override fun previousSyncTime(timeUs: Long): Long {
        if (namesAndValues.isEmpty() || timeUs < (namesAndValues[0] as TimedCues).startTimeUs) return -9223372036854775807L
        for (i in 1 until namesAndValues.size) {
            val cueTime = (namesAndValues[i] as TimedCues).startTimeUs
            if (timeUs == cueTime) return cueTime
            if (timeUs < cueTime) {
                val previous = namesAndValues[i - 1] as TimedCues
                // With groups [0,5) and [10,unset) at timeUs 7, the earlier group has ended, so
                // its end, 5, is returned.
                return if (previous.endTimeUs == -9223372036854775807L || previous.endTimeUs > timeUs) previous.startTimeUs else previous.endTimeUs
            }
        }
        val last = ListUtils.last(namesAndValues) as TimedCues
        return if (last.endTimeUs == -9223372036854775807L || timeUs < last.endTimeUs) last.startTimeUs else last.endTimeUs
    }

    override fun nextSyncTime(timeUs: Long): Long {
        if (namesAndValues.isEmpty()) return Long.MIN_VALUE
        if (timeUs < (namesAndValues[0] as TimedCues).startTimeUs) return (namesAndValues[0] as TimedCues).startTimeUs
        for (i in 1 until namesAndValues.size) {
            val cue = namesAndValues[i] as TimedCues
            if (timeUs < cue.startTimeUs) {
                val previousEnd = (namesAndValues[i - 1] as TimedCues).endTimeUs
                // The earlier group's end wins only when it falls after timeUs and before the next
                // start: with [0,5) and [10,unset), timeUs 3 gives 5 and timeUs 7 gives 10.
                return if (previousEnd == -9223372036854775807L || previousEnd <= timeUs || previousEnd >= cue.startTimeUs) cue.startTimeUs else previousEnd
            }
        }
        val lastEnd = (ListUtils.last(namesAndValues) as TimedCues).endTimeUs
        // Long.MIN_VALUE means there is no later boundary.
        return if (lastEnd != -9223372036854775807L && timeUs < lastEnd) lastEnd else Long.MIN_VALUE
    }

    override fun clear() = namesAndValues.clear()

    override fun addCue(cue: TimedCues, eventTimeUs: Long): Boolean {
        val startTimeUs = cue.startTimeUs
        Checks.checkArgument(startTimeUs != -9223372036854775807L)
        var eventStarted = startTimeUs <= eventTimeUs && (cue.endTimeUs == -9223372036854775807L || eventTimeUs < cue.endTimeUs)
        // Scanning from the end inserts after the last group with an equal or earlier start, so
        // equal starts keep arrival order. The result turns false if any group the cue lands
        // before starts at or before eventTimeUs, so true means the new cue is active and is the
        // group cueAt(eventTimeUs) would pick.
        for (i in namesAndValues.size - 1 downTo 0) {
            if (startTimeUs >= (namesAndValues[i] as TimedCues).startTimeUs) {
                namesAndValues.add(i + 1, cue)
                return eventStarted
            }
            if ((namesAndValues[i] as TimedCues).startTimeUs <= eventTimeUs) eventStarted = false
        }
        namesAndValues.add(0, cue)
        return eventStarted
    }

    // The group just before findCueIndex stays unless it ended before timeUs.
    override fun removeCuesBefore(timeUs: Long) = findCueIndex(timeUs)
        .let { index ->
            if (index == 0) return@let
            val end = (namesAndValues[index - 1] as TimedCues).endTimeUs
            val kept = if (end == -9223372036854775807L || end >= timeUs) 1 else 0
            // With starts 0, 10 and 20 and timeUs 15, the index is 2; an unset end keeps the group
            // at 10, so only the first group is cleared.
            namesAndValues.subList(0, index - kept).clear()
        }
    
    fun addHeader(
        name: String,
        value: String
    ) {
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        addPair(name, value)
    }

    fun addLine(line: String) = line.indexOf(':', 1)
        .let { if (it != -1) addPair(line.substring(0, it), line.substring(it + 1)) else { if (line[0] == ':') addPair("", line.substring(1)) else addPair("", line) } }

    fun addPair(
        name: String,
        value: String
    ) {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
    }

    fun build(): HeaderList = HeaderList(namesAndValues.map { it as String }.toTypedArray())

    fun getValue(name: String): String? {
        // The backward scan makes the most recently added matching pair win.
        for (i in namesAndValues.size - 2 downTo 0 step 2)
            if (name.equals(namesAndValues[i] as String, ignoreCase = true))
                return (namesAndValues[i + 1] as String)
        return null
    }

    fun findCueIndex(timeUs: Long): Int {
        for (i in 0 until namesAndValues.size)
            if (timeUs < (namesAndValues[i] as TimedCues).startTimeUs) return i
        return namesAndValues.size
    }
    
    fun removeAll(name: String) {
            var i = 0
            while (i < namesAndValues.size) {
                if (name.equals(namesAndValues[i] as String, ignoreCase = true)) {
                    namesAndValues.removeAt(i)
                    namesAndValues.removeAt(i)
                    // Stepping back cancels the step forward below, so the pair that shifted into
                    // slot i is checked too.
                    i -= 2
                }
                i += 2
            }
    }
}
