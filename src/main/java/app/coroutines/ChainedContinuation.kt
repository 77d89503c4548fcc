/*
 * Feeds a resumed value back into outer: resumeWith stores it, marks label and calls outer.h(null,
 * this), then hands the outcome or any failure to completion.
 */
package app.coroutines

import app.fragment.handler.SwitchingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Continuation that re-enters [outer] with the stored result once it resumes.
class ChainedContinuation(val outer: SwitchingCollector, private val completion: Continuation<Any?>) : Continuation<Any?> {
    var result: Any? = null
    var label: Int = 0

    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<Any?>) {
        // getOrThrow rethrows a failed result, so it reaches completion through the catch, just as
        // an exception from outer.h does.
        val outcome = try {
            this.result = result.getOrThrow()
            // Sets the top bit of label and keeps its lower bits.
            label = label or Int.MIN_VALUE
            outer.h(null, this)
        } catch (exception: Throwable) {
            completion.resumeWith(Result.failure(exception))
            return
        }
        // On COROUTINE_SUSPENDED, completion is left unresumed here.
        if (outcome !== COROUTINE_SUSPENDED) {
            completion.resumeWith(Result.success(outcome))
        }
    }
}
