/*
 * Suspension record for PagerState.animateScrollToPage: when resumed it stores the outcome and
 * calls that method again with itself, so the method can continue from the stored label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scroll

import animation.TweenSpec
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadContinuation(
    @JvmField val owner: PagerState,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0
    @JvmField
    var index = 0
    @JvmField
    var snapshot: TweenSpec? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the lower label bits unchanged.
        this.label = this.label or Int.MIN_VALUE
        return owner.animateScrollToPage(0, null, this)
    }
}
