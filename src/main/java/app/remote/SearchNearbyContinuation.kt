/*
 * Resumes a suspended DetailMapper.searchNearby. The Result is stored, label gets its sign bit,
 * and searchNearby is re-entered with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.searchNearby] calls.
 */
class SearchNearbyContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 0 becomes -2147483648.
        label = label or Int.MIN_VALUE
        // All four coordinates are 0.0, and query and dataType2 are null, not the first call's
        // values.
        return owner.searchNearby(
            query = null,
            lat1 = 0.0,
            lon1 = 0.0,
            lat2 = 0.0,
            lon2 = 0.0,
            dataType2 = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
