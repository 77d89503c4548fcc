/*
 * Buys a ticket in two server steps: first it gets a purchase token for the ticket code, then it
 * sends the purchase request carrying that token. A mutex lets only one purchase on this instance
 * run at a time, so the token and submit steps of concurrent calls never interleave. If the token
 * comes back empty, no purchase is sent. Instead, a failed result is built from the token
 * response's detail code and message.
 */
package app.ticket.data2

import zallato.`fun`.myroute.data.client.rest.request.PostTicketPurchasesRequest
import app.bicycle.TicketPurchaseResult
import app.ticket8.TicketRepository
import kotlinx.coroutines.sync.Mutex
import y70.withLock

class TicketPurchaser(private val ticketRepository: TicketRepository) {
    private val mutex = Mutex()

    suspend fun purchase(
        ticketCd: Int,
        applicationId: String,
        amount: String,
        payMeansCode: String,
        payDetailCode: String?,
        payInfo: String
    ): TicketPurchaseResult = mutex.withLock {
        val tokenResult = ticketRepository.generateTicketPurchaseToken(ticketCd)
        if (tokenResult.token.isNotEmpty()) {
            // This version's request: a commuter pass (its application) has no ticket kinds to count.
            val request = PostTicketPurchasesRequest(
                ticketCd = ticketCd.toString(),
                applicationId = applicationId,
                purchaseNumbers = emptyList(),
                amount = amount,
                payMeansCode = payMeansCode,
                payDetailCode = payDetailCode,
                payInfo = payInfo,
                token = tokenResult.token
            )
            ticketRepository.purchaseTicket(request)
        } else {
            TicketPurchaseResult(
                isSuccess = false,
                detailCode = tokenResult.detailCode,
                errorMsg = tokenResult.errorMessage
            )
        }
    }
}
