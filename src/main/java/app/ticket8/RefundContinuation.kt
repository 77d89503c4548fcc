/*
 * Resumes repository.requestRefund: keeps the resumed value in result, sets the sign bit of label
 * to mark a resumption, then re-enters requestRefund with this.
 */
package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefundContinuation(
    val repository: StationRouteRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    /**
     * invokeSuspend does not write first.
     */
    var first: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return repository.requestRefund(null, null, null, null, null, null, null, this)
    }
}
