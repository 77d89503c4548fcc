/*
 * Holds a suspended DetailMapper.sendRequest call and restarts sendRequest with itself once
 * invokeSuspend receives the outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.sendRequest] calls.
 */
class SendRequestContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Stores the Result as given, before the re-entry below.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        // schedule and type are null.
        return owner.sendRequest(
            schedule = null,
            type = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
