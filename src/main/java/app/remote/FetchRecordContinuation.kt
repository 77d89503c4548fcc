/*
 * Keeps a suspended DetailMapper.fetchRecord call: on resume it records the Result, sets label's
 * top bit and calls fetchRecord with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchRecord] calls.
 */
class FetchRecordContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Stores the Result object itself, so a failure stays wrapped.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // For example, 3 becomes -2147483645.
        label = label or Int.MIN_VALUE
        // id, departure and itemType are null.
        return owner.fetchRecord(
            id = null,
            departure = null,
            itemType = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
