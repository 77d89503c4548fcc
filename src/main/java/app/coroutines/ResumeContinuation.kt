/*
 * Resumes outer with a stored value: resumeWith saves the value, flags label, calls outer.h(null,
 * this) and passes the returned outcome or any failure on to completion.
 */
package app.coroutines

import app.fragment.handler.SwitchingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Continuation that re-enters [outer] with the stored result once it resumes.
class ResumeContinuation(val outer: SwitchingCollector, private val completion: Continuation<Any?>) : Continuation<Any?> {
    var result: Any? = null
    var label: Int = 0

    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A failed result throws here, so the catch routes it to completion together with any
            // exception from outer.h.
            this.result = result.getOrThrow()
            // Sets the top bit of label without changing its lower bits.
            label = label or Int.MIN_VALUE
            outer.h(null, this)
        } catch (exception: Throwable) {
            completion.resumeWith(Result.failure(exception))
            return
        }
        // If outer.h returned COROUTINE_SUSPENDED, completion is not resumed here.
        if (outcome !== COROUTINE_SUSPENDED) {
            completion.resumeWith(Result.success(outcome))
        }
    }
}
