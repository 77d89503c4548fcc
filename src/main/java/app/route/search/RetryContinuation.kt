/*
 * Holds the saved state for a suspended updateCategoryInfo call. When it resumes, it stores the
 * result, sets the top bit of caches and calls updateCategoryInfo again with null arguments. It
 * passes itself as the continuation so that the call can read its saved fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.route.search

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryContinuation(
    val repository: FacilityViewModel,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var caches: Int = 0
    var spots: ArrayList<Any?>? = null
    var traffic: List<Any?>? = null
    var retryCount: Int? = null
    var callback: Function0<*>? = null
    var attempt: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing with Int.MIN_VALUE sets only the sign bit and keeps the lower bits of caches.
        this.caches = this.caches or Int.MIN_VALUE
        // Re-enters updateCategoryInfo with this continuation as its resume point
        return (repository::updateCategoryInfo as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
