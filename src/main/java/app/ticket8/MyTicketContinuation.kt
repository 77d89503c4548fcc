/*
 * Resumes repository.fetchMyTickets: keeps the resumed value in result, sets the sign bit of label
 * to mark a resumption, then re-enters fetchMyTickets with this.
 */
package app.ticket8

import app.ticket.json.UsingTicketDetailJson
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MyTicketContinuation(
    val repository: TicketRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    /**
     * invokeSuspend leaves usingDetail, info, items, iterator and index unchanged; only result and
     * label change on resume.
     */
    var usingDetail: UsingTicketDetailJson? = null

    var info: MyTicketInfo? = null

    var items: List<Any?>? = null

    var iterator: Iterator<Any?>? = null

    var index: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return repository.fetchMyTickets(null, null, this)
    }
}
