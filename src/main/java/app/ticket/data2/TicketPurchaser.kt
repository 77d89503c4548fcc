package app.ticket.data2

import zallato.`fun`.myroute.data.client.rest.request.PostTicketPurchasesRequest
import app.bicycle.TicketPurchaseResult
import app.ticket8.TicketRepository
import y70.Mutex
import y70.withLock

class TicketPurchaser(private val ticketRepository: TicketRepository) {
    /**
     * Per-instance lock, so one token is generated and spent per purchase at a time. Separate
     * instances do not block each other.
     */
    private val mutex = Mutex()

    suspend fun purchase(
        count: Int,
        ticketId: String,
        routeId: String,
        fromStation: String,
        toStation: String,
        date: String
    ): TicketPurchaseResult = mutex.withLock {
        val tokenResult = ticketRepository.generateTicketPurchaseToken(count)
        // An empty token means generation failed. Its detail code and message are returned, and no
        // purchase is attempted.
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
