/*
 * Holds the state of a suspended DetailMapper.fetchFares call and resumes it by invoking
 * fetchFares with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchFares] calls.
 */
class FetchFaresContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Set once in init from the constructor argument, and invokeSuspend calls back into it.
     */
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the low bits, so 1 turns into -2147483647.
        label = label or Int.MIN_VALUE
        return owner.fetchFares(
            query = null,
            itemType = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
