/*
 * Resumes TicketRepository.saveInputCodeAndUseCoupon: once the awaited work completes, the outcome
 * goes into result, label gets its sign bit and the method is called again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class TicketBatchContinuation(
    val repository: TicketRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the owner's state machine to reuse this continuation.
        val mask = label or Int.MIN_VALUE
        this.label = mask
        // All four value parameters are null here.
        return repository.saveInputCodeAndUseCoupon(null, null, null, null, this)
    }
}
