/*
 * Resumes a suspended DetailMapper.fetchResult. The stored Result and flagged label live on this
 * object, which is handed back to fetchResult as its final argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchResult] calls.
 */
class FetchResultContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Written before the re-entry, so it is set by the time fetchResult runs.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE turns 0 into -2147483648 and 1 into -2147483647.
        label = label or Int.MIN_VALUE
        // detailId and itemType are 0, and the other five arguments, password included, are null.
        return owner.fetchResult(
            query = null,
            dataType = null,
            type = null,
            detailId = 0,
            itemType = 0,
            url = null,
            password = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
