/*
 * Gives the kotlinx coroutines Job type a shorter name here.
 */
package coroutine

typealias CoroutineJob = kotlinx.coroutines.Job
