package app.cyrotix.usecase

import app.ticket8.CyroTixRepository
import app.ticket8.TicketRepository
import resultstate.FailureMessage
import resultstate.ResultMessage
import resultstate.SuccessMessage
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

/**
 * Stops a transfer that this device started (the ticket server's transfer end), so the held tickets stay here. Success
 * needs procCode "000" and detailCode "0"; the held tickets are then reloaded.
 */
class CancelCyroTixDeviceUseCase(
    private val cyroTixRepository: CyroTixRepository,
    private val ticketRepository: TicketRepository,
) {
    /** [tickets] are the ones the screen shows, which stay on this device together. */
    suspend fun filterTickets(tickets: List<MyTicketInfo>): ResultMessage {
        val result = cyroTixRepository.cancelCyroTixDevice()
        if (result.procCode != "000" || result.detailCode != "0") return FailureMessage(result.msg)
        ticketRepository.refreshMyTicketState()
        return SuccessMessage(result.msg)
    }
}
