/*
 * Suspend action that hands a non-null ticket notice to the ticket repository for handling; a null
 * notice does nothing.
 */
package zallato.`fun`.myroute.viewmodel.spot

import Cg.CoroutineScope
import Kb.TicketNoticeData

class TicketRemoveAction(private val notice: TicketNoticeData?, private val viewModel: BrivoZoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        notice?.let {
            viewModel.getTicketRepository().handleTicketNotice(ticketNotice = notice)
        }
    }

}
