/*
 * Ticket activation request with only the ticket code, owned keys, device id and request time, and
 * no extra code.
 */
package zallato.`fun`.myroute.data.client.rest.request

import zallato.`fun`.myroute.data.client.rest.dto.TicketOwnKeyDto

data class TicketActivationsRequest(
    val ticketCd: String,
    val ownKeysList: List<TicketOwnKeyDto>,
    val mobileId: String,
    val requestDatetime: String
)
