/*
 * Resumes repository.fetchPayment: keeps the resumed value in result, sets the sign bit of label
 * to mark a resumption, then re-enters fetchPayment with this.
 */
package app.ticket8

import app.remote.DetailMapper
import kotlin.Pair
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PaymentContinuation2(
    val repository: TicketRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    /**
     * invokeSuspend never writes startPair, endPair, count or history.
     */
    var startPair: Pair<String, String>? = null

    var endPair: Pair<String, String>? = null

    var count: Int? = null

    var history: DetailMapper? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return repository.fetchPayment(null, null, null, this)
    }
}
