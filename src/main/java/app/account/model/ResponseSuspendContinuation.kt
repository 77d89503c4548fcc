/*
 * Holds the suspended state of WidgetDataCollector.emit. A resume stores the result, sets the sign
 * bit of resultFlags and re-enters emit with a null value and this continuation.
 */
package app.account.model

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [WidgetDataCollector.emit]. */
class ResponseSuspendContinuation(
    val owner: WidgetDataCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var resultFlags: Int = 0
    var response: FlowCollector<*>? = null
    var retryCount: Int = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // ORing in Int.MIN_VALUE sets only the sign bit: 1 becomes 0x80000001, and the lower bits
        // stay unchanged.
        resultFlags = resultFlags or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
