/*
 * Continuation for DetailMapper.mapDetail. invokeSuspend stores the awaited Result, sets label's
 * sign bit and calls mapDetail again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.mapDetail] calls.
 */
class MapDetailContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    val owner: DetailMapper

    /**
     * Keeps the Result wrapper, so a failure is not unwrapped here.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 3 becomes -2147483645.
        label = label or Int.MIN_VALUE
        // query, itemType, detailId and dataType are null.
        return owner.mapDetail(
            query = null,
            itemType = null,
            detailId = null,
            dataType = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
