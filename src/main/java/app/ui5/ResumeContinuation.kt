/*
 * Stores the result it is resumed with, then calls the collector's emit again with a null value
 * and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui5

import app.fragment.handler.SwitchingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that resumes [SwitchingCollector.emit]. */
class ResumeContinuation(
    @JvmField val collector: SwitchingCollector,
    continuation: Continuation<*>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the sign bit, so label turns negative while its lower
        // bits stay as they were.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
