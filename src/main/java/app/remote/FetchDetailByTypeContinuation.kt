/*
 * Records a suspended DetailMapper.fetchDetailByType call and, on resume, hands the outcome back
 * by calling that method again with itself. The file-level suppression lets it extend the
 * library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchDetailByType] calls.
 */
class FetchDetailByTypeContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets the sign bit and keeps the low bits, so label 1 becomes
        // -2147483647.
        label = label or Int.MIN_VALUE
        // The arguments here are a fixed null and 0, not the first call's values.
        return owner.fetchDetailByType(
            url = null,
            type = 0,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
