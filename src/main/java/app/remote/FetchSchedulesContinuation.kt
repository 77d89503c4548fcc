/*
 * Resumes DetailMapper.fetchSchedules after a suspension, calling it with this continuation once
 * the Result and the label flag are recorded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchSchedules] calls.
 */
class FetchSchedulesContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR keeps the step bits, so 2 becomes -2147483646.
        label = label or Int.MIN_VALUE
        // query, query2 and query3 are null on every resume.
        return owner.fetchSchedules(
            query = null,
            query2 = null,
            query3 = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
