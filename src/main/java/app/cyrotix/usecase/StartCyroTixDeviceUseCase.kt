package app.cyrotix.usecase

import app.ticket8.CyroTixRepository
import app.ticket8.TicketRepository
import resultstate.FailureResult
import resultstate.ResultOutcome
import resultstate.SuccessResult
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

/**
 * Starts moving the user's held tickets to another device (the ticket server's transfer start). Success needs procCode
 * "000" and detailCode "0", as the receive's does; the held tickets are then reloaded, since they now wait for the
 * other device.
 */
class StartCyroTixDeviceUseCase(
    private val cyroTixRepository: CyroTixRepository,
    private val ticketRepository: TicketRepository,
) {
    /** [tickets] are the ones the screen shows, which the server moves together. */
    suspend fun execute(tickets: List<MyTicketInfo>): ResultOutcome {
        val result = cyroTixRepository.startCyroTixDevice()
        if (result.procCode != "000" || result.detailCode != "0") return FailureResult(result.msg)
        ticketRepository.refreshMyTicketState()
        return SuccessResult(result.msg)
    }
}
