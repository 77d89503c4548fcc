/*
 * Captures a DetailMapper.fetchLocation suspension. invokeSuspend writes the outcome into result,
 * marks label and calls fetchLocation again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchLocation] calls.
 */
class FetchLocationContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit changes: 1 becomes -2147483647, and the low 31 bits still read 1.
        label = label or Int.MIN_VALUE
        // type, query and url are all null on this path.
        return owner.fetchLocation(
            type = null,
            query = null,
            url = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
