/*
 * Wraps a ticket list request as a suspend function of one header string: each call builds a query
 * from the stored input, sets that header, and executes it.
 */
package api.routing

import http.DefaultHeaders
import app.ticket9.TicketListQuery
import app.ticket.request.TicketListInput

class SendStringLambda(
    private val service: ServiceCalls,
    private val input: TicketListInput,
) : suspend (String) -> TicketList {
    override suspend fun invoke(header: String): TicketList {
        val headers = DefaultHeaders.headers
        return service.client.newCall(TicketListQuery(input))
            .apply{
                setHeader(header)
            }
            .execute()
    }
}
