/*
 * Continuation object for a0_2.u: invokeSuspend stores the resumed result, sets the sign bit of
 * resumeLabel, and calls u again with a null first argument and this object; receiver,
 * indexedValue and loadedPage start null.
 */
package app.myroute.coroutine

import androidx.appcompat.widget.a0_2
import kotlin.collections.IndexedValue
import kotlin.coroutines.jvm.internal.ContinuationImpl
import y70.c_2

class UpdateContinuation(
    val owner: a0_2,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {

    var resumeLabel: Int = 0

    var receiver: a0_2? = null

    var indexedValue: IndexedValue<*>? = null

    var loadedPage: c_2? = null

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.resumeLabel = resumeLabel or Int.MIN_VALUE
        return owner.u(null, this)
    }
}
