/*
 * Resumes the suspending applyNearestValues call: invokeSuspend stores the incoming result, sets
 * label's highest bit, and calls applyNearestValues again with this continuation.
 */
package app.ui.compose4

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for the suspending [Coupon.applyNearestValues] call.
 */
class SuspendContinuation(
    val owner: Coupon,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var label: Int = 0
    var resultMap: Map<*, *>? = null
    var resultValue: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resultValue = result
        label = label.or(Int.MIN_VALUE)
        return owner.applyNearestValues(null, this)
    }
}
