/*
 * Runs the same token-then-purchase flow as the other purchaser, but submits through the
 * repository's alternate payment purchase call and returns its pay-specific result type. A mutex
 * keeps purchases on one instance strictly one after another, so token generation and submission
 * of different calls never interleave. An empty token skips the purchase entirely and yields a
 * failed result holding the token response's detail code and error message.
 */
package app.ticket.data2

import zallato.`fun`.myroute.data.client.rest.request.PostTicketPurchasesRequest
import app.bicycle.TicketPurchasePayResult
import app.ticket8.TicketRepository
import kotlinx.coroutines.sync.Mutex
import y70.withLock

class TicketPurchaserV2(private val ticketRepository: TicketRepository) {
    private val mutex = Mutex()

    suspend fun purchase(
        ticketCd: Int,
        applicationId: String,
        amount: String,
        payMeansCode: String,
        payDetailCode: String?,
        payInfo: String
    ): TicketPurchasePayResult = mutex.withLock {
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
            ticketRepository.purchaseTicketWithPayPay(request)
        } else {
            TicketPurchasePayResult(
                isSuccess = false,
                detailCode = tokenResult.detailCode,
                errorMsg = tokenResult.errorMessage
            )
        }
    }
}
