/*
 * Continuation object for FlowStep.handle: invokeSuspend stores the resumed result, sets the sign
 * bit of label, and calls handle again with a null first argument and this object. flowRef and
 * uiInsertEvent are left for handle to fill.
 */
package app.myroute.coroutine

import app.ui.compose4.FlowStep
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class CollectContinuation(
    val owner: FlowStep,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var result: Any? = null

    var label: Int = 0

    var flowRef: FlowStep? = null

    var uiInsertEvent: Ref.ObjectRef<Any?>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.handle(null, this)
    }
}
