/*
 * Aliases MutableStateFlow and creates one that holds a given initial value.
 */
package flow

import kotlinx.coroutines.flow.MutableStateFlow

typealias StateCell<T> = MutableStateFlow<T>

object StateFlowHelper {
    fun <T> create(value: T): StateCell<T> = MutableStateFlow(value)
}
