/*
 * Keeps a suspended DetailMapper.loadPageSummary call and resumes it by calling the method with
 * this continuation after recording the outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.loadPageSummary] calls.
 */
class LoadPageSummaryContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // For example, 0 becomes -2147483648, and repeating the OR changes nothing.
        label = label or Int.MIN_VALUE
        // itemType is 0, and query, baseUrl and query2 are null.
        return owner.loadPageSummary(
            query = null,
            itemType = 0,
            baseUrl = null,
            query2 = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
