/*
 * Holds a suspended DetailMapper.loadCatalog call and restarts loadCatalog with this continuation
 * when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.loadCatalog] calls.
 */
class LoadCatalogContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Holds the Result as received, whether it is a success or a failure.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE turns 1 into -2147483647.
        label = label or Int.MIN_VALUE
        // query and dataType are null.
        return owner.loadCatalog(
            query = null,
            dataType = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
