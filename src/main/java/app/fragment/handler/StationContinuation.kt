/*
 * Keeps the suspended state of SwitchingCollector.collect: on resumption it stores the incoming
 * result, sets the sign bit of label and re-enters collect with itself.
 */
package app.fragment.handler

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [SwitchingCollector.collect]. */
class StationContinuation(val outer: SwitchingCollector, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return outer.collect(null, this)
    }
}
