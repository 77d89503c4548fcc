/*
 * Carries a map, a float threshold, the last result and a label between suspensions of settle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose4

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes NearestKeyOwner.settle after a suspension point.
internal class MapContinuation(@JvmField val owner: NearestKeyOwner, continuation: ContinuationImpl) :
    ContinuationImpl(continuation) {
    @JvmField var map: Map<*, *>? = null
    @JvmField var threshold: Float = 0f
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit leaves the low bits of label unchanged, and then settle runs again
        // with null arguments and this object.
        this.label = this.label or Int.MIN_VALUE
        return owner.settle(null, null, this)
    }
}
