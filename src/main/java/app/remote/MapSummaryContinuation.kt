/*
 * Keeps the state of a suspended DetailMapper.mapSummary call. invokeSuspend saves the outcome and
 * calls mapSummary again with this object as the last argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.mapSummary] calls.
 */
class MapSummaryContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 3 becomes -2147483645, and the low bits still read 3.
        label = label or Int.MIN_VALUE
        // detailId is 0, and input, baseUrl, dataType2 and schedule are null.
        return owner.mapSummary(
            input = null,
            detailId = 0,
            baseUrl = null,
            dataType2 = null,
            schedule = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
