/*
 * Continuation for DetailMapper.fetchItems. Resuming it stores the Result, sets the label's sign
 * bit and re-enters fetchItems with itself as the last argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchItems] calls.
 */
class FetchItemsContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // For label 2 the OR gives -2147483646.
        label = label or Int.MIN_VALUE
        // grouped is passed as false and the rest as null, whatever the original call used.
        return owner.fetchItems(
            type = null,
            url = null,
            grouped = false,
            detailId = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
