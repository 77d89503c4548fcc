/*
 * State for a suspended DetailMapper.fetchTripPlan call, which re-enters that method with itself
 * whenever invokeSuspend runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchTripPlan] calls.
 */
class FetchTripPlanContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * invokeSuspend sets the top bit and leaves the lower bits as it found them.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // type, query and type2 are null, so the continuation is the only non-null argument.
        return owner.fetchTripPlan(
            type = null,
            query = null,
            type2 = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
