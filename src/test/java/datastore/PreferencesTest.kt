/*
 * Runs DelegatingDataStore over an in-memory store to check an update through
 * mutablePreferencesCoroutine. The edit must go to a copy: the result has the new values, the
 * starting preferences still hold count = 1, and the store keeps the result. Writing to the result
 * afterwards must throw.
 */
package datastore

import Z.k
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

class PreferencesTest {
    private class MemoryStore(var value: Preferences) : k<Preferences> {
        override suspend fun a(transform: suspend (t: Preferences) -> Preferences) = transform(value).also { value = it }
    }

    private val count = Preferences.Key<Int>("count")
    private val raw = Preferences.Key<ByteArray>("raw")

    @Test
    fun updateEditsACopyAndFreezesTheResult() = runBlocking {
        val start = MutablePreferences(mutableMapOf(count to 1), true)
        val store = MemoryStore(start)
        val result = DelegatingDataStore(store).a { mutablePreferencesCoroutine(it) { p -> p[count] = 2; p[raw] = byteArrayOf(1, 2) } }
        assertEquals(2, result[count])
        assertEquals(1, start[count])
        assertEquals(result, store.value)
        assertThrows(IllegalStateException::class.java) { (result as MutablePreferences)[count] = 3 }
        // The byte array prints by content, as [1, 2], with one key per indented line.
        assertEquals("{\n  count = 2,\n  raw = [1, 2]\n}", result.toString())
    }
}
