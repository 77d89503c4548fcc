/*
 * Continuation for DetailMapper.loadCatalogPage. invokeSuspend stores the outcome, flags label and
 * calls loadCatalogPage again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.loadCatalogPage] calls.
 */
class LoadCatalogPageContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 3 becomes -2147483645 after the OR.
        label = label or Int.MIN_VALUE
        // dateStr takes the integer 0 here, and both queries are null.
        return owner.loadCatalogPage(
            dateStr = 0,
            query = null,
            query2 = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
