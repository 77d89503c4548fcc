/*
 * Continuation for DetailMapper.fetchStatus. Resuming records the outcome, sets label's sign bit
 * and re-enters fetchStatus with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchStatus] calls.
 */
class FetchStatusContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // With label 3, the OR gives -2147483645.
        label = label or Int.MIN_VALUE
        // withDetails is false and type, query and url are null, regardless of the first call.
        return owner.fetchStatus(
            type = null,
            query = null,
            withDetails = false,
            url = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
