/*
 * Resumes a suspended DetailMapper.fetchDetailsByQuery by calling it again with this object as the
 * continuation argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchDetailsByQuery] calls.
 */
class FetchDetailsByQueryContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Holds the Result wrapper as received, not its unwrapped value.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit, and repeating the OR leaves the value unchanged: -2147483647 stays
        // -2147483647.
        label = label or Int.MIN_VALUE
        return owner.fetchDetailsByQuery(
            query = null,
            query2 = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
