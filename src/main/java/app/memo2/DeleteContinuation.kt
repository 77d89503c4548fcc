/*
 * Resumes a suspended FlowEmit.collectSafely call by storing the resumed value and passing this
 * same object back in as its continuation.
 */
package app.memo2

import app.coil.compose.FlowEmit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeleteContinuation(
    val owner: FlowEmit<MemoCreationSuspendUi?>,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    // Backing fields
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only the sign bit is set, so a label of 2 becomes Int.MIN_VALUE + 2 and its lower bits
        // survive.
        label = label or Int.MIN_VALUE
        return owner.collectSafely(null, this)
    }
}
