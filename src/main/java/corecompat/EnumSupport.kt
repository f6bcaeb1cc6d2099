package corecompat

import app.enums.EnumEntries
import app.enums.EnumEntriesList

internal object EnumSupport {
    /** entries must be one enum class's constants in ordinal order. */
    fun entriesOf(entries: Array<out Enum<*>>): EnumEntries<*> = wrap<Nothing>(entries)

    @Suppress("UNCHECKED_CAST")
    private fun <E : Enum<E>> wrap(entries: Array<out Enum<*>>): EnumEntries<E> = EnumEntriesList(entries as Array<E>)
}
