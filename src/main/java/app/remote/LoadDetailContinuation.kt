/*
 * Keeps the suspended state of DetailMapper.loadDetail. When the awaited value comes back,
 * invokeSuspend saves it and re-enters loadDetail with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.loadDetail] calls.
 */
class LoadDetailContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Replaced on each call to invokeSuspend.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit, so 0 becomes -2147483648.
        label = label or Int.MIN_VALUE
        // All five named arguments, imageUrl included, are null.
        return owner.loadDetail(
            type = null,
            query = null,
            dataType = null,
            detailId = null,
            imageUrl = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
