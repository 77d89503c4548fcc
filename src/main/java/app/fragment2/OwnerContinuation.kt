/*
 * A continuation that, when resumed, stores the result value, sets the top bit of label and calls
 * owner.emit again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fragment2

import app.fragment.handler.SwitchingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation(
    val owner: SwitchingCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only bit 31 is set and the lower bits are kept, so a label of 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
