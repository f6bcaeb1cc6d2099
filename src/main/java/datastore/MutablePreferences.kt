package datastore

/** Preferences that can be changed until frozen, after which every change throws IllegalStateException. */
class MutablePreferences internal constructor(
    private val preferencesMap: MutableMap<Preferences.Key<*>, Any>,
    startFrozen: Boolean
) : Preferences() {
    internal val frozen = AtomicFlag(startFrozen)

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = preferencesMap[key] as T?

    override fun asMap(): Map<Key<*>, Any> = preferencesMap.toMap()

    /** A null value removes the key. */
    operator fun <T> set(key: Key<T>, value: T?) {
        check(!frozen.atomic.get()) { "Do not mutate preferences once returned to DataStore." }
        if (value == null) preferencesMap.remove(key) else preferencesMap[key] = value
    }
}
