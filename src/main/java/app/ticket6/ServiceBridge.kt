package app.ticket6

import app.ticket8.TicketRepository
import ticketdata.ServerFailure
import ticketdata.UsingTicketDetailResult
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.utils.AppUtils

/**
 * Uses a ticket and loads what its in-use screen shows (its QR code among it): tickets not yet
 * activated are activated first under their own keys; a refused activation loads nothing.
 */
class ServiceBridge(private val ticketRepository: TicketRepository) {

    /** Each own key comes as the JSON text the app stores own keys under (QrTicketId.ownKey). */
    suspend fun execute(ticketCd: String, isActivated: Boolean, ownKeyList: List<String>): UsingTicketDetailResult {
        val keys = ownKeyList.map { AppUtils.gson().fromJson(it, MyTicketInfoTicketKey::class.java) }
        if (!isActivated && !ticketRepository.activateTickets(ticketCd, keys).isSuccess) {
            return ServerFailure(null)
        }
        return ticketRepository.getUsingTicketDetail(keys, localOnly = false)
    }
}
