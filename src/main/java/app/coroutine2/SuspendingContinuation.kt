/*
 * Continuation for the suspending saveResidenceCountry call on delegate, with key, result and
 * label holding its state. On resume it stores the resumed value and calls saveResidenceCountry
 * again with null arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine2

import app.support2.ComponentDelegate
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendingContinuation(
    val delegate: ComponentDelegate,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var key: String? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit tells the suspending function that it is being resumed
        label = label or Integer.MIN_VALUE
        return delegate.saveResidenceCountry(null, null, this)
    }
}
