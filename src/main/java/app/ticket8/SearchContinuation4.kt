/*
 * Resumes repository.searchMemo: keeps the resumed value in result, sets the sign bit of label to
 * mark a resumption, then re-enters searchMemo.
 */
package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SearchContinuation4(
    val repository: MemoRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    /**
     * invokeSuspend never writes memo.
     */
    var memo: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return repository.searchMemo(null, null, this)
    }
}
