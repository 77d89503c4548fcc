/*
 * Keeps the fields and resume label of MyTicketViewModel.updateTicket while it is suspended. On
 * resumption, invokeSuspend stores the result, flags the label and calls updateTicket again with
 * null, false and this object as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket.events

import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(
        val owner: MyTicketViewModel,
        completion: ContinuationImpl?
) : ContinuationImpl(completion) {
        var catalogInfo: TicketCatalogInfo? = null
        var resumeLabel: Int = 0
        var isLoaded: Boolean = false
        var ticketList: List<*>? = null
        public override fun invokeSuspend(result: Result<Any?>): Any? {
                this.result = result.value
                // the sign bit tells the state machine that it is being resumed
                this.resumeLabel = (this.resumeLabel or Integer.MIN_VALUE)
                // Whatever updateTicket returns, including the suspension marker, is handed back
                // unchanged to the coroutine machinery.
                val result2 = owner.updateTicket(null, false, this)
                return result2
        }
        var result: Any? = null
        var catalogInfoCache: TicketCatalogInfo? = null
}
