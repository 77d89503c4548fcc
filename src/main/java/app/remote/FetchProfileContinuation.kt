/*
 * Continuation for DetailMapper.fetchProfile that re-enters the method on resume, passing this
 * object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchProfile] calls.
 */
class FetchProfileContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    /**
     * Starts at 0. invokeSuspend only ORs in the sign bit and leaves the lower bits as they were.
     */
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Both named arguments are null.
        return owner.fetchProfile(
            type = null,
            url = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
