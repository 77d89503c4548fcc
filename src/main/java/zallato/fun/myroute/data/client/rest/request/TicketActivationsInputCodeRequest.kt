/*
 * Ticket activation request that carries a code the user typed in, plus the ticket's owned keys,
 * device id and request time.
 */
package zallato.`fun`.myroute.data.client.rest.request

import zallato.`fun`.myroute.data.client.rest.dto.TicketOwnKeyDto

data class TicketActivationsInputCodeRequest(
    val ticketCd: String,
    val ownKeysList: List<TicketOwnKeyDto>,
    val inputCode: String,
    val mobileId: String,
    val requestDatetime: String
)
