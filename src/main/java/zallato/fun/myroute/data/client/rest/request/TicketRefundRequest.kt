/*
 * Refund request payload made of a ticket code, its owned keys, and a token.
 */
package zallato.`fun`.myroute.data.client.rest.request

import zallato.`fun`.myroute.data.client.rest.dto.TicketOwnKeyDto

data class TicketRefundRequest(
    val ticketCd: String,
    val ownKeysList: List<TicketOwnKeyDto>,
    val token: String
)
