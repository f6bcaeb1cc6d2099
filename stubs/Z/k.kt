// Stand-in for androidx DataStore's DataStore<T> (Kotlin, since its updateData is a suspend function that Kotlin overrides).
package Z

interface k<T> {
    /** updateData: applies transform to the current value, keeps the result and returns it. */
    suspend fun a(transform: suspend (t: T) -> T): T
}
