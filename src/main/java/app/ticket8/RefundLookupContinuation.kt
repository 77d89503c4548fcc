/*
 * Resumes repository.lookupRefund with this after setting the sign bit of label to mark a
 * resumption.
 */
package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefundLookupContinuation(
    val repository: StationRouteRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var first: Any? = null

    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        // The resumed value is stored in first, not in result; invokeSuspend leaves result
        // unchanged.
        first = value
        label = label or Int.MIN_VALUE
        return repository.lookupRefund(null, this)
    }
}
