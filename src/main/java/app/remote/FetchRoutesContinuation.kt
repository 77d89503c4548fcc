/*
 * Continuation for DetailMapper.fetchRoutes. invokeSuspend stores the Result, flags label and
 * calls fetchRoutes again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchRoutes] calls.
 */
class FetchRoutesContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Keeps the lower 31 bits, so 3 becomes -2147483645.
        label = label or Int.MIN_VALUE
        // query is null and itemType is 0, not the first call's values.
        return owner.fetchRoutes(
            query = null,
            itemType = 0,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
