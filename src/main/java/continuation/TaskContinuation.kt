/*
 * Names a cancellable continuation that resumes with any nullable value.
 */
package continuation

import kotlinx.coroutines.CancellableContinuation

typealias TaskContinuation = CancellableContinuation<Any?>
