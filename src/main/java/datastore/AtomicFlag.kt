/*
 * Holds a Boolean in an AtomicBoolean field that callers read and set atomically.
 */
package datastore

import java.util.concurrent.atomic.AtomicBoolean

internal class AtomicFlag(initial: Boolean) {
    @JvmField
    val atomic = AtomicBoolean(initial)
}
