/*
 * Resumes a suspended MapViewModel2.queryFlow call: each resumption stores the delivered result in
 * searchQuery, flags the resume in filterCategory and re-enters queryFlow with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.route.search

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SearchContinuation2(
    val queryFlow: MapViewModel2,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    var searchQuery: Any? = null
    var filterCategory: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        searchQuery = result.value
        // The sign bit tells queryFlow that it is being resumed
        filterCategory = filterCategory or Int.MIN_VALUE
        return queryFlow.queryFlow(null, this)
    }
}
