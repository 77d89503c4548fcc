/*
 * Resumes repository.fetchTicketList: keeps the resumed value in result, sets the sign bit of
 * label to mark a resumption, then re-enters fetchTicketList.
 */
package app.ticket8

import kotlin.coroutines.jvm.internal.ContinuationImpl

class TicketListContinuation2(
    val repository: MemoRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    /**
     * invokeSuspend never writes list.
     */
    var list: List<Any?>? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return repository.fetchTicketList(null, this)
    }
}
