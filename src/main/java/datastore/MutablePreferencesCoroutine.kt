/*
 * Copies the map of clone into a new MutablePreferences so that transform's edits leave clone
 * untouched.
 */
package datastore

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun mutablePreferencesCoroutine(
    clone: Preferences,
    crossinline transform: suspend (t: MutablePreferences) -> Unit
): MutablePreferences = MutablePreferences(clone.asMap().toMutableMap(), false)
    .apply { transform(this) }
