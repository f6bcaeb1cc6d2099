/*
 * Wraps scope creation and launch for callers that pass defaults as a bitmask. launchDefault uses
 * an empty context when bit 1 is set or the context is null, and DEFAULT start when bit 2 is set
 * or start is null. With mask 3, both arguments are ignored.
 */
package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object Coroutines {
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    // The mask follows launch's default-argument bits: 1 = default context, 2 = default start.
    fun launchDefault(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block
    )
}
