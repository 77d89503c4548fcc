/*
 * Keeps the suspended state of DetailMapper.fetchDetail and re-enters that method on resume,
 * passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchDetail] calls.
 */
class FetchDetailContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR sets the sign bit without losing the step number, so label 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        // The other arguments here are fixed nulls, 0 and 0.0, not the values from the first call.
        return owner.fetchDetail(
            query = null,
            itemType = 0,
            detailId2 = 0.0,
            detailId = 0.0,
            detailId4 = null,
            dataType6 = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
