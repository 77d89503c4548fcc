package usecase

import app.ticket5.TicketPurchasesRefundResult
import app.ticket8.TicketRepository
import app.ticket9.OwnKey
import ticket.TicketPurchaseDetail
import zallato.`fun`.myroute.data.client.rest.dto.TicketOwnKeyDto
import zallato.`fun`.myroute.data.client.rest.request.TicketRefundRequest
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException

/**
 * A purchase's refund over the ticket repository: a refund token from the ticket server, then the refund of the
 * purchased ticket's held keys under it. No token, or a refused call, is a failed result with the server's message.
 */
class TicketRefundUseCase(private val ticketRepository: TicketRepository) {

    suspend fun execute(detail: TicketPurchaseDetail, keys: List<OwnKey>): TicketPurchasesRefundResult {
        val token = ticketRepository.generateTicketRefundToken() ?: return TicketPurchasesRefundResult(isSuccess = false)
        val ownKeys = keys.map { TicketOwnKeyDto(it.saleAndUsageLink.toString(), it.detailNo.toString()) }
        return try {
            ticketRepository.refundTicket(TicketRefundRequest(detail.cd.toString(), ownKeys, token))
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            TicketPurchasesRefundResult(isSuccess = false, errorMsg = e.message)
        }
    }
}
