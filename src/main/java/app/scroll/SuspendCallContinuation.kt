/*
 * Suspension record for PagerState.scrollInternal. On resume it stores the outcome, sets the sign
 * bit of label, and calls scrollInternal with outer and itself, passing null for the other two
 * arguments. The owner, state and block fields are not read here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scroll

import app.query.ContinuationState
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendCallContinuation(
    @JvmField val outer: PagerState,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0
    @JvmField
    var owner: PagerState? = null
    @JvmField
    var state: ContinuationState? = null
    @JvmField
    var block: SuspendLambda? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return PagerState.scrollInternal(outer, null, null, this)
    }
}
