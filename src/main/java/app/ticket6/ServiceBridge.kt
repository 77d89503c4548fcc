package app.ticket6

import app.ticket8.TicketRepository
import ticketdata.ServerFailure
import ticketdata.UsingTicketDetailResult
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

/**
 * Uses a ticket and loads what its in-use screen shows (its QR code among it): tickets not yet
 * activated are activated first under their own keys; a refused activation loads nothing.
 */
class ServiceBridge(private val ticketRepository: TicketRepository) {

    suspend fun execute(ticketCd: String, isActivated: Boolean, ownKeyList: List<MyTicketInfoTicketKey>): UsingTicketDetailResult {
        if (!isActivated && !ticketRepository.activateTickets(ticketCd, ownKeyList).isSuccess) {
            return ServerFailure(null)
        }
        return ticketRepository.getUsingTicketDetail(ownKeyList, localOnly = false)
    }
}
