/*
 * Continuation that re-enters TicketStepMapper.emit on resumption: invokeSuspend stores the
 * result, sets the top bit of label, then calls emit again passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.route.search

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ticket.detail.TicketStepMapper

class FlowCollectContinuation(
    private val viewModel: TicketStepMapper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.emit(null, this)
    }
}
