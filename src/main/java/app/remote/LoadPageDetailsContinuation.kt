/*
 * Holds a suspended DetailMapper.loadPageDetails call. On resume it records the outcome and
 * re-enters loadPageDetails with itself as the last argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.loadPageDetails] calls.
 */
class LoadPageDetailsContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Holds the Result given to invokeSuspend, stored as given.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        // itemType is 0, detailId and detailId2 are 0.0, and the rest are null.
        return owner.loadPageDetails(
            query = null,
            itemType = 0,
            detailId = 0.0,
            detailId2 = 0.0,
            query2 = null,
            dataType = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
