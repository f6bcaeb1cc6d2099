package datastore

/** Key-value preferences, read-only through this type. */
abstract class Preferences internal constructor() {
    /** A preference key; keys with the same name are equal. */
    class Key<T>(val name: String) {
        override fun equals(other: Any?): Boolean = other is Key<*> && name == other.name

        override fun hashCode(): Int = name.hashCode()

        override fun toString(): String = name
    }

    abstract operator fun <T> get(key: Key<T>): T?

    /** A read-only copy of all entries. */
    abstract fun asMap(): Map<Key<*>, Any>

    override fun toString(): String =
        asMap().entries.joinToString(separator = ",\n", prefix = "{\n", postfix = "\n}", transform = EntryFormatter)
}
