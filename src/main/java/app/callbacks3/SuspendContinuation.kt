/*
 * Keeps the result and the local state across suspensions of `owner.update`; `invokeSuspend`
 * stores the result and sets the sign bit of `label` before calling `update` again.
 */
package app.callbacks3

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation(
    val owner: SelectionView,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var store: talterio.HashStore? = null
    var cursor: iteration.Cursor? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.update(this)
    }
}
