/*
 * State holder for a suspended DetailMapper.fetchRouteDetail call. invokeSuspend saves the outcome
 * and re-enters the method with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchRouteDetail] calls.
 */
class FetchRouteDetailContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Replaced on each resume.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets bit 31, so 2 reads as -2147483646.
        label = label or Int.MIN_VALUE
        // query and url are null here.
        return owner.fetchRouteDetail(
            query = null,
            url = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
