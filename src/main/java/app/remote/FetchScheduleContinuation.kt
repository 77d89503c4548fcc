/*
 * Holds a suspended DetailMapper.fetchSchedule call. The coroutine machinery invokes invokeSuspend
 * with the outcome, which is saved here before fetchSchedule is re-entered with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchSchedule] calls.
 */
class FetchScheduleContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Holds the Result wrapper rather than the bare value.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Label 0 becomes -2147483648.
        label = label or Int.MIN_VALUE
        // Six nulls, date and url among them, are passed before this object.
        return owner.fetchSchedule(
            type = null,
            query = null,
            dataType = null,
            detailId = null,
            date = null,
            url = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
