/*
 * Resumes a suspended DetailMapper.fetchInfo. invokeSuspend records the outcome and flags the
 * label before calling fetchInfo again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchInfo] calls.
 */
class FetchInfoContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // This ORs the member label. The label = null below names a parameter of fetchInfo, which
        // is a different thing.
        label = label or Int.MIN_VALUE
        // type receives 0 and label receives null.
        return owner.fetchInfo(
            label = null,
            type = 0,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
