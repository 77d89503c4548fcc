/*
 * Resumes a suspended TicketStepMapper.emit call. It stores the result, sets the top bit of
 * caches, and calls emit again with a null value and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.route.search

import ticket.detail.TicketStepMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TicketStepContinuation(
    val label: TicketStepMapper,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var caches: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.caches = this.caches or Int.MIN_VALUE
        // Re-enters emit with this continuation as its resume point
        return (label::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
