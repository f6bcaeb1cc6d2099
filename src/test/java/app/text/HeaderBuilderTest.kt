/*
 * Tests HeaderBuilder's two roles: collecting checked header pairs and "name: value" lines into a
 * built list, and keeping timed cue groups ordered by start so it can answer which group shows at
 * a time and where the next and previous sync times lie. The groups are TimedCues, each with one
 * tag so results read as lists of tags.
 */
package app.text

import cues.TimedCues
import org.junit.Assert.*
import org.junit.Test

class HeaderBuilderTest {
    /**
     * Sentinel for an unset time. As an end it leaves a group open-ended (b still shows at 99); as
     * a start, addCue rejects it.
     */
    private val unset = -9223372036854775807L

    private fun group(start: Long, end: Long, tag: String) = TimedCues(start, end, listOf(tag))

    @Test
    fun headersBuildFromCheckedPairsAndLines() {
        val b = HeaderBuilder(1)
        b.addHeader("Accept", " text/html ")
        b.addLine("X-Id: 7")
        // ":a:b" becomes name ":a" with value "b", while ":bare", with no later colon, becomes an
        // empty name with value "bare".
        b.addLine(":a:b")
        b.addLine(":bare")
        // Names compare without case, and getValue returns the value added last; a tab inside a
        // value is allowed.
        b.addHeader("accept", "a\tb")
        assertEquals("a\tb", b.getValue("ACCEPT"))
        // Removes both Accept entries, so the built list holds only the three parsed lines, in the
        // order they were added.
        b.removeAll("ACCEPT")
        assertNull(b.getValue("accept"))
        val h = b.build()
        assertEquals(listOf("X-Id" to "7", ":a" to "b", "" to "bare"), (0 until h.size).map { h.name(it) to h.value(it) })
    }

    @Test
    fun badHeadersThrowNamingTheChar() {
        val b = HeaderBuilder(0)
        // Each message must name the bad character in hex with its index, and for a value also the
        // header name.
        for ((name, value, text) in listOf(Triple("", "v", "empty"), Triple("a b", "v", "0x20 at 1"),
                Triple("X\u0000", "v", "0x00 at 1"), Triple("X", "v\n1", "0x0a at 1 in X value"))) {
            val e = assertThrows(IllegalArgumentException::class.java) { b.addHeader(name, value) }
            assertTrue(e.message, e.message!!.contains(text))
        }
        // Rejected headers leave nothing behind in the builder.
        assertEquals(0, b.build().size)
    }

    @Test
    fun addCueKeepsStartOrderAndTellsIfShowing() {
        val r = HeaderBuilder(0)
        // addCue returns whether the new group is the one showing at the given time, 15: group
        // 10..20 is, while 30..unset has not started yet.
        assertTrue(r.addCue(group(10, 20, "a"), 15))
        assertFalse(r.addCue(group(30, unset, "b"), 15))
        // A second group starting at 10 wins the tie. Only the group with the latest start not
        // after the time shows, so cueAt(15) gives tie alone, even though a and early also span
        // 15.
        assertTrue(r.addCue(group(10, 40, "tie"), 15))
        // early starts at 5, before the groups that also cover 15, so it is not the one shown.
        assertFalse(r.addCue(group(5, 50, "early"), 15))
        assertEquals(listOf("tie"), r.cueAt(15))
        assertEquals(listOf("b"), r.cueAt(99))
        assertEquals(emptyList<Any?>(), r.cueAt(4))
        assertThrows(IllegalArgumentException::class.java) { r.addCue(group(unset, 1, "x"), 0) }
    }

    @Test
    fun syncTimesAndRemoval() {
        val r = HeaderBuilder(0)
        r.addCue(group(0, 5, "x"), 0)
        r.addCue(group(10, 20, "y"), 0)
        r.addCue(group(20, unset, "z"), 0)
        // Ends are exclusive: x runs 0..5, so nothing shows at 5.
        assertEquals(emptyList<Any?>(), r.cueAt(5))
        // Sync times are the starts and ends 0, 5, 10 and 20. next returns the first one after t,
        // or Long.MIN_VALUE when none is left. previous returns the last one before t, or the
        // unset sentinel.
        assertEquals(0L, r.nextSyncTime(-1))
        assertEquals(5L, r.nextSyncTime(3))
        assertEquals(Long.MIN_VALUE, r.nextSyncTime(25))
        assertEquals(unset, r.previousSyncTime(-1))
        assertEquals(5L, r.previousSyncTime(7))
        assertEquals(10L, r.previousSyncTime(12))
        // x, which ends at 5, is dropped. y still covers 15, and its start 10 is still the
        // previous sync time.
        r.removeCuesBefore(15)
        assertEquals(listOf("y"), r.cueAt(15))
        assertEquals(10L, r.previousSyncTime(15))
        // clear also drops the open-ended z, leaving no cues and no sync times.
        r.clear()
        assertEquals(emptyList<Any?>(), r.cueAt(25))
        assertEquals(Long.MIN_VALUE, r.nextSyncTime(0))
    }
}
