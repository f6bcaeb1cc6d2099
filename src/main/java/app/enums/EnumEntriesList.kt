/*
 * Presents an enum's constants array as a read-only list in which lookups use the element's
 * ordinal, in constant time, instead of scanning. On serialization the list is replaced by
 * EnumEntriesSerialized.
 */
package app.enums

import java.io.Serializable

import kotlin.collections.AbstractList
import kotlin.collections.getOrNull

internal class EnumEntriesList<E : Enum<E>>(
    val entries: Array<E>
) : AbstractList<E>(), EnumEntries<E>, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        if (element !is Enum<*>) return -1
        val ordinal = element.ordinal
        // The identity check at that ordinal gives -1 for a constant from a different enum whose
        // ordinal happens to fall in range.
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Enum constants are distinct, so the first and last index are always the same.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)

    override operator fun contains(element: E): Boolean {
        if (element !is Enum<*>) return false
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) === element
    }

    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
