/*
 * Continuation that re-enters TicketStepMapper.emit with a null value and itself after storing the
 * resumed result and setting Int.MIN_VALUE in resultFlags.
 */
package app.departures

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ticket.detail.TicketStepMapper

class TimetableRetryContinuation(
    val owner: TicketStepMapper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var resultFlags: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        resultFlags = resultFlags or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
