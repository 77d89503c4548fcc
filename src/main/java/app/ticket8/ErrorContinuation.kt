/*
 * Resumes transformer.emit: keeps the resumed value in result, sets the sign bit of label to mark
 * a resumption rather than a fresh call, then re-enters emit.
 */
package app.ticket8

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ErrorContinuation(
    val transformer: ValueTransformer,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return transformer.emit(null, this)
    }
}
