package datastore

import Z.k

/**
 * Every other member goes straight to delegate; only a wraps the transform.
 */
internal class DelegatingDataStore(val delegate: k<Preferences>) :
    k<Preferences> by delegate {
    override suspend fun a(transform: suspend (t: Preferences) -> Preferences): Preferences =
        delegate.a { prefs ->
            val transformed = transform(prefs)
            // The transformed value is frozen before it is handed back to the store
            (transformed as MutablePreferences).frozen.atomic.set(true)
            transformed
        }
}
