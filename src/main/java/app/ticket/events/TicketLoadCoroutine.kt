/*
 * Sends one ticket event to the view model's channel. Selector 0 sends a bus-status request, 1
 * builds QR-scan navigation from the current state, and any other value sends
 * BenefitStateCollector.
 */
package app.ticket.events

import async.TaskScope

class TicketLoadCoroutine(
    val selector: Int,
    val viewModel: MyTicketViewModel,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        when (selector) {
            0 -> viewModel.eventChannel.send(BusStatusRequest)
            1 -> {
                // The cast throws unless the UI state is EntryExitUsingTicketUiState.
                val currentState = viewModel.uiState.value as EntryExitUsingTicketUiState
                val usingTicketDetail = currentState.usingTicketDetail
                // A null ticket detail gives null name, code and company. isMultiTicket is true
                // only for two or more pages, so one page gives false.
                viewModel.eventChannel.send(
                    NavigateToQrScan(
                        ticketName = usingTicketDetail?.name,
                        ticketCd = usingTicketDetail?.cd,
                        companyName = usingTicketDetail?.companyName,
                        isMultiTicket = currentState.pageStates.size > 1
                    )
                )
            }
            else -> viewModel.eventChannel.send(BenefitStateCollector)
        }
    }
}
