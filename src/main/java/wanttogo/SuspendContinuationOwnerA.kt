/*
 * A continuation for the owner's suspend handle call. On resume it stores the result, sets the top
 * bit of label and calls handle again, passing itself.
 */
package wanttogo

import app.fragment.handler.SwitchingCollector

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuationOwnerA(private val owner: SwitchingCollector, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
        var result: Any? = null
        var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.handle(null, this)
    }
}
