/*
 * Continuation for DetailMapper.loadPageList. On resume it saves the Result, sets label's sign bit
 * and calls loadPageList again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.loadPageList] calls.
 */
class LoadPageListContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Set once in init, and invokeSuspend calls back into it.
     */
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 3 turns into -2147483645.
        label = label or Int.MIN_VALUE
        // query, query2 and dataType are null.
        return owner.loadPageList(
            query = null,
            query2 = null,
            dataType = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
