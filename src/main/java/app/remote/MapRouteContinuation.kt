/*
 * Continuation for a suspended DetailMapper.mapRoute call, which re-enters mapRoute with itself
 * whenever invokeSuspend runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.mapRoute] calls.
 */
class MapRouteContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Replaced on each resume.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit, so 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        // type and url are null.
        return owner.mapRoute(
            type = null,
            url = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
