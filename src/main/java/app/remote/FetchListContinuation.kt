/*
 * Stores the state of a suspended DetailMapper.fetchList call and restarts fetchList with this
 * object when the coroutine resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchList] calls.
 */
class FetchListContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Overwritten on each resume with the latest Result.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The label is negative after this line for any starting value; for example, 0 gives
        // -2147483648.
        label = label or Int.MIN_VALUE
        return owner.fetchList(
            query = null,
            url = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
