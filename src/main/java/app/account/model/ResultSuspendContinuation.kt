/*
 * Holds the suspended state of SwitchingCollector.emit. A resume stores the result, sets the sign
 * bit of resultFlags and re-enters emit with a null value and this continuation.
 */
package app.account.model

import app.fragment.handler.SwitchingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SwitchingCollector.emit]. */
class ResultSuspendContinuation(
    val owner: SwitchingCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var resultFlags: Int = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        resultFlags = resultFlags or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
