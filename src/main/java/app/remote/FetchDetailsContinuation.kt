/*
 * Carries a suspended DetailMapper.fetchDetails call. The coroutine machinery calls invokeSuspend
 * with the outcome, which is stored here before control returns to fetchDetails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchDetails] calls.
 */
class FetchDetailsContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Receives the Result passed to invokeSuspend before the re-entry below.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Label 0 becomes -2147483648 here, so the sign bit is set even at step zero.
        label = label or Int.MIN_VALUE
        // All six named arguments are null, and only the continuation carries state.
        return owner.fetchDetails(
            schedule = null,
            type = null,
            detailId = null,
            dateStr = null,
            query = null,
            url = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
