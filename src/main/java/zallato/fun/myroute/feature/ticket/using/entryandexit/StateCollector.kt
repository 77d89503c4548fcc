/*
 * Feeds each TicketState emitted by a collected flow into the view model's updateTicket.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import kotlinx.coroutines.flow.FlowCollector
import ticket.TicketState

internal class StateCollector(
    private val model: EntryExitUsingTicketViewModel
) : FlowCollector<TicketState> {
    override suspend fun emit(value: TicketState) {
        // emit only delegates, so emitState can also be called directly with the same result.
        emitState(value)
    }

    suspend fun emitState(value: TicketState) {
        model.updateTicket(value)
    }
}
