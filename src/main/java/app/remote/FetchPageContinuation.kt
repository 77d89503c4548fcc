/*
 * Holds the suspended state for DetailMapper.fetchPage and resumes it by calling fetchPage with
 * itself, after storing the Result and flagging label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchPage] calls.
 */
class FetchPageContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Label 2 turns into -2147483646, and the step count survives in the low bits.
        label = label or Int.MIN_VALUE
        // itemType is 0 and the other values are null, whatever the first call used.
        return owner.fetchPage(
            dateStr = null,
            query = null,
            itemType = 0,
            dataType = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
