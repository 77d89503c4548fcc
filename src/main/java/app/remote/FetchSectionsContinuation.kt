/*
 * Stores the suspended state of DetailMapper.fetchSections and, on resume, calls fetchSections
 * again with itself after saving the Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for suspended [DetailMapper.fetchSections] calls.
 */
class FetchSectionsContinuation(
    owner: DetailMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Set in init from the constructor parameter of the same name.
     */
    val owner: DetailMapper

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 1 turns into -2147483647.
        label = label or Int.MIN_VALUE
        // grouped is passed as null here, not false.
        return owner.fetchSections(
            url = null,
            category = null,
            grouped = null,
            this,
        )
    }

    init {
        this.owner = owner
    }
}
