/*
 * Returns its argument unchanged, or throws a message-less NullPointerException on null.
 */
package util

object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(ref: T?): T = ref ?: throw NullPointerException()
}
