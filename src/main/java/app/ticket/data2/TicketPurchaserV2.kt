package app.ticket.data2

import zallato.`fun`.myroute.data.client.rest.request.PostTicketPurchasesRequest
import app.bicycle.TicketPurchasePayResult
import app.ticket8.TicketRepository
import y70.Mutex
import y70.withLock

class TicketPurchaserV2(private val ticketRepository: TicketRepository) {
    /**
     * Per-instance lock, shared with neither TicketPurchaser nor other instances. Each token is
     * generated and spent before the next purchase starts.
     */
    private val mutex = Mutex()

    suspend fun purchase(
        count: Int,
        ticketId: String,
        routeId: String,
        fromStation: String,
        toStation: String,
        date: String
    ): TicketPurchasePayResult = mutex.withLock {
        val tokenResult = ticketRepository.generateTicketPurchaseToken(count)
        // An empty token skips purchaseTicketWithPayPay and returns the token's detail code and
        // message as a failed result.
        if (tokenResult.token.isNotEmpty()) {
            val request = PostTicketPurchasesRequest(
                count = count.toString(),
                gooodsTmpId = ticketId,
                leagType = emptyList(),
                routeId = routeId,
                startStation = fromStation,
                endStation = toStation,
                travalDate = date,
                ticketPurchaseToken = tokenResult.token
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
