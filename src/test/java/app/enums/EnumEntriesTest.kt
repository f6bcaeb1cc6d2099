/*
 * Checks that EnumEntriesList, built over an enum's values array, indexes by ordinal, rejects an
 * index past the end, finds members, and comes back from Java serialization as an equal
 * EnumEntriesList.
 */
package app.enums

import org.junit.Assert.*
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class EnumEntriesTest {
    enum class Color { RED, GREEN }
    enum class Size { S }

    @Test
    fun entriesIndexByOrdinalAndSurviveSerialization() {
        val entries = EnumEntriesList(Color.values())
        assertEquals(Color.GREEN, entries[1])
        assertThrows(IndexOutOfBoundsException::class.java) { entries[2] }
        assertEquals(1, entries.indexOf(Color.GREEN))
        assertTrue(Color.RED in entries)
        // Widening to List<Any> lets the test ask about a value of another enum, which must be
        // reported as absent with index -1 rather than throw.
        val anyList: List<Any> = entries
        assertFalse(anyList.contains(Size.S))
        assertEquals(-1, anyList.indexOf(Size.S))
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(entries) } }.toByteArray()
        val back = ObjectInputStream(ByteArrayInputStream(bytes)).readObject()
        assertTrue(back is EnumEntriesList<*>)
        assertEquals(entries, back)
    }
}
