/*
 * Stores the last result and a label between suspensions of loadStep.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose4

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes LoadPassDetailContinuation.loadStep after a suspension point.
internal class StepContinuation(@JvmField val owner: LoadPassDetailContinuation, continuation: ContinuationImpl) :
    ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit of label is set, then loadStep is called again with three null arguments and
        // this object.
        this.label = this.label or Int.MIN_VALUE
        return owner.loadStep(null, null, null, this)
    }
}
