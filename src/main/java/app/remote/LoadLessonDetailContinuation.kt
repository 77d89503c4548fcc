/*
 * Resumes a suspended DetailMapper.loadLessonDetail by storing the Result, flagging label and
 * calling loadLessonDetail again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.loadLessonDetail] calls.
 */
class LoadLessonDetailContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Label 2 becomes -2147483646, with the low bits intact.
        label = label or Int.MIN_VALUE
        // The three queries are null and detailId and detailId2 are 0.0, not the values of the
        // first call.
        return owner.loadLessonDetail(
            query = null,
            query2 = null,
            detailId = 0.0,
            detailId2 = 0.0,
            query3 = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
