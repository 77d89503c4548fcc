/*
 * Holds a suspended DetailMapper.mapDetailEntry call and resumes it by passing itself back to
 * mapDetailEntry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.mapDetailEntry] calls.
 */
class MapDetailEntryContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Set from the Result handed to invokeSuspend.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 0 becomes -2147483648 after the OR.
        label = label or Int.MIN_VALUE
        // Both queries are null.
        return owner.mapDetailEntry(
            query = null,
            query2 = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
