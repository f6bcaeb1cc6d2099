/*
 * Formats one preference entry as an indented key = value line, printing a ByteArray value by its
 * contents rather than by identity.
 */
package datastore

internal object EntryFormatter : (Map.Entry<Preferences.Key<*>, Any?>) -> CharSequence {
    override fun invoke(entry: Map.Entry<Preferences.Key<*>, Any?>): CharSequence = "  ${
        entry.let { (key, value) ->
            "${key.name} = ${
                if (value is ByteArray) value.contentToString()
                else value.toString()
            }"
        }
    }"
}
