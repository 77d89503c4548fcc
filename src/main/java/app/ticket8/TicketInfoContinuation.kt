/*
 * Holds the state of TicketRepository.refreshTicketCache between suspensions: the ticket info,
 * three item lists, an iterator with count and index, tickets and session all outlive each
 * suspension, and invokeSuspend re-enters refreshTicketCache with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.ticket8

import app.ticket.json.UsingTicketDetailJson
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TicketInfoContinuation(
    @JvmField val repository: TicketRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var ticketInfo: MyTicketInfo? = null
    @JvmField var activeItems: List<*>? = null
    @JvmField var pendingItems: List<*>? = null
    @JvmField var cachedItems: List<*>? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var count: Int = 0
    @JvmField var index: Int = 0
    @JvmField var tickets: List<*>? = null
    @JvmField var session: UsingTicketDetailJson? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the owner's state machine to reuse this continuation.
        val mask = label or Int.MIN_VALUE
        this.label = mask
        // Both value parameters are null on resume.
        return repository.refreshTicketCache(null, null, this)
    }
}
