/*
 * Carries a suspended DetailMapper.fetchRouteSummary call and restarts it with itself once the
 * awaited value arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchRouteSummary] calls.
 */
class FetchRouteSummaryContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Assigned in init because it is declared without an initializer; invokeSuspend reads it.
     */
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 1 becomes -2147483647, and ORing again changes nothing.
        label = label or Int.MIN_VALUE
        return owner.fetchRouteSummary(
            query = null,
            url = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
