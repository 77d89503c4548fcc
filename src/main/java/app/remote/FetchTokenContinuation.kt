/*
 * Resumes a suspended DetailMapper.fetchToken. invokeSuspend saves the Result, flags label and
 * hands this object back to fetchToken.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchToken] calls.
 */
class FetchTokenContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Assigned before the call below, so it is present when fetchToken is re-entered.
        this.result = result
        // 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        return owner.fetchToken(
            query = null,
            dataType = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
