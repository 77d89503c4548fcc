/*
 * Resumes a suspended DetailMapper.loadStatus. The Result and the flagged label are stored here,
 * then loadStatus is re-entered with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.loadStatus] calls.
 */
class LoadStatusContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Written on every resume, before loadStatus runs again.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        // query, dataType and dataType2 are null.
        return owner.loadStatus(
            query = null,
            dataType = null,
            dataType2 = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
