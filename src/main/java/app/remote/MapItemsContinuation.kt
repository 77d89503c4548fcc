/*
 * Resumes DetailMapper.mapItems after a suspension: it stores the Result, flags label, then calls
 * mapItems with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.mapItems] calls.
 */
class MapItemsContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Assigned in init, and invokeSuspend calls mapItems on it.
     */
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        return owner.mapItems(
            query = null,
            query2 = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
