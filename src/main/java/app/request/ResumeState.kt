/*
 * Continuation that keeps the locals of ComponentBuilder.build across suspensions. On resume,
 * invokeSuspend stores the result, sets the sign bit of label and calls build again with nulls and
 * itself, so build continues from its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.request

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ResumeState(
    p0: Continuation<Any?>?,
) : ContinuationImpl(p0) {
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var fourthArg: Any? = null
    var lastWriteDate: Ref.LongRef? = null
    var payload: androidx.recyclerview.widget.j_2? = null
    var requestId: androidx.compose.ui.input.pointer.PointerInputChange? = null
    var lastWriteDate1: Any? = null
    var fifthArg: Any? = null
    var unpickleFunction: Function<*>? = null
    var notResponse: Boolean = false
    var z: Float = 0.0f
    var sixthArg: Any? = null
    var result: Any? = null
    var seventhArg: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // marks the call as a resumption
        label = label or Int.MIN_VALUE
        return ComponentBuilder.build(null, null, null, null, null, null, null, this)
    }
}
