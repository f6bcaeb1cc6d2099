/*
 * Stores only the enum's class, and on deserialization rebuilds the entries list from that class's
 * current constants.
 */
package app.enums

import corecompat.EnumSupport

import java.io.Serializable

internal class EnumEntriesSerialized(
    entries: Array<out Enum<*>>
) : Serializable {
    /**
     * An array's component type is its element class, which here is the enum class.
     */
    val enumClass: Class<*> = entries.javaClass.componentType!!

    @Suppress("UNCHECKED_CAST")
    private fun readResolve(): Any = EnumSupport.entriesOf(enumClass.enumConstants as Array<Enum<*>>)

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
