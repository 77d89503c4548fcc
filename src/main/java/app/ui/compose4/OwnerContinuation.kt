/*
 * Keeps the last result and a label between suspensions of LoadPassDetailContinuation.load.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose4

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes LoadPassDetailContinuation.load after a suspension point.
internal class OwnerContinuation(@JvmField val owner: LoadPassDetailContinuation, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit is set without touching the low bits, then load runs again with null for
        // both value arguments and this continuation.
        this.label = this.label or Int.MIN_VALUE
        return owner.load(null, null, this)
    }
}
