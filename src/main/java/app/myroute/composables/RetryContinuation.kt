/*
 * Continuation frame used when owner.emit suspends. On resumption it stores the result and sets
 * the sign bit of resultFlags. It then re-enters owner.emit with a null value and itself as the
 * continuation.
 */
package app.myroute.composables

import app.fragment.handler.SwitchingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryContinuation(
    val owner: SwitchingCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var resultFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resultFlags = resultFlags or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
