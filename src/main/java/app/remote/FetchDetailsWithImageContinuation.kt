/*
 * Captures the owner of a suspended DetailMapper.fetchDetailsWithImage call. When invokeSuspend
 * runs, it stores the outcome, flags the label and calls that method back with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchDetailsWithImage] calls.
 */
class FetchDetailsWithImageContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before the call below, so it is already set when fetchDetailsWithImage is
        // re-entered.
        this.result = result
        // Sets bit 31, so label 3 becomes -2147483645.
        label = label or Int.MIN_VALUE
        // url, imageUrl and the other named arguments are fixed nulls.
        return owner.fetchDetailsWithImage(
            url = null,
            type = null,
            detailId = null,
            dateStr = null,
            query = null,
            imageUrl = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
