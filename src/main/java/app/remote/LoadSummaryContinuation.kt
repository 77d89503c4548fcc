/*
 * State holder for a suspended DetailMapper.loadSummary call, which re-enters loadSummary with
 * itself when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.loadSummary] calls.
 */
class LoadSummaryContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets bit 31 while keeping the step bits, so 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        // Only query, null here, comes before the continuation.
        return owner.loadSummary(
            query = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
