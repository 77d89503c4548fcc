/*
 * Resumes repository.fetchPaymentStatus: keeps the resumed value in result, sets the sign bit of
 * label to mark a resumption, then calls fetchPaymentStatus with this object as its only argument.
 */
package app.ticket8

import app.remote.DetailMapper
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PaymentStatusContinuation(
    val repository: TicketRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    var route: DetailMapper? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return repository.fetchPaymentStatus(this)
    }
}
