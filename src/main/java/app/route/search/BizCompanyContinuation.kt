/*
 * Resumes a suspended MainMapViewModel.updateOnCameraIdle call: it stores the result and re-enters
 * that method with null and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.route.search

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BizCompanyContinuation(
    private val mainMapViewModel: MainMapViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var pair: Pair<*, *>? = null
    var opResult: Any? = null
    var opState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        opResult = result
        // The sign bit is added over the stored step, so step 1 becomes Int.MIN_VALUE + 1.
        opState = opState or Int.MIN_VALUE
        return mainMapViewModel.updateOnCameraIdle(null, this)
    }
}
