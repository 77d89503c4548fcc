@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collection.group

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ticket.detail.TicketStepMapper

/**
 * Holds the state of a suspended emit() call; label records where to continue and result carries
 * the value it resumes with.
 */
class WaitContinuation(
    val owner: TicketStepMapper,
    completion: Continuation<Any?>
) : ContinuationImpl(completion as? Continuation<Any?>) {
    var label: Int = 0

    var result: Result<Any?> = Result.success(null)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Resumes emit() with the result; the sign bit marks the call as a resumption.
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
