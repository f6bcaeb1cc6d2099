/*
 * Holds the main-thread coroutine dispatcher as one shared, never-reassigned field.
 */
package maindispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object MainDispatcherHolder {
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}
