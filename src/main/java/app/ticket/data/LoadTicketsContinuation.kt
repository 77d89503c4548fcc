/*
 * On resume the result is stored, label is marked, and Category.load is re-entered with null
 * arguments and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket.data

import app.query.ContinuationState
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

// Holds the suspended state of Category.load
class LoadTicketsContinuation(
    @JvmField val receiver: Category,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var state: ContinuationState? = null

    @JvmField
    var block: SuspendLambda? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, e.g. label 2 becomes 0x80000002, keeping
        // the low bits unchanged.
        this.label = this.label or Int.MIN_VALUE
        return this.receiver.load(null, null, this)
    }
}
