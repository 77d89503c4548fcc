/*
 * Keeps a suspended DetailMapper.fetchTicketStatus call and resumes it by calling the method again
 * with this continuation as the last argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchTicketStatus] calls.
 */
class FetchTicketStatusContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Set from the invokeSuspend parameter each time.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 0 becomes -2147483648, and the low bits are unchanged.
        label = label or Int.MIN_VALUE
        // detailId and dataType3 are null.
        return owner.fetchTicketStatus(
            detailId = null,
            dataType3 = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
