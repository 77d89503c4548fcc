/*
 * Resumes repository.fetchRefundStatus: keeps the resumed value in result, sets the sign bit of
 * label to mark a resumption, then re-enters fetchRefundStatus with this.
 */
package app.ticket8

import app.remote.DetailMapper
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefundStatusContinuation(
    val repository: TicketRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    /**
     * invokeSuspend never writes text, type or mapper.
     */
    var text: String? = null

    var type: RefundStatusType? = null

    var mapper: DetailMapper? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return repository.fetchRefundStatus(null, null, this)
    }
}
