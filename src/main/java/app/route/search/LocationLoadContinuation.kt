/*
 * Resumes a suspended TicketStepMapper.emit call: it stores the result, then re-enters emit with
 * null and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.route.search

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ticket.detail.TicketStepMapper

internal class LocationLoadContinuation(
    private val ticketStepMapper: TicketStepMapper,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var opResult: Any? = null
    var opState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        opResult = result
        // The sign bit is set and the low step bits are kept.
        opState = opState or Int.MIN_VALUE
        return ticketStepMapper.emit(null, this)
    }
}
