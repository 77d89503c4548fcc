/*
 * Resumes a suspended animation run: it stores the result, sets the highest bit of labelBits, and
 * hands itself back to TransitionHost.runAnimation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation(val outer: TransitionHost, impl: ContinuationImpl) :
    ContinuationImpl(impl) {
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return TransitionHost.runAnimation(outer, this)
    }
}
