/*
 * Request payload that pairs a ticket code and its owned keys with a mobile ID and request time.
 */
package zallato.`fun`.myroute.data.client.rest.request

import zallato.`fun`.myroute.data.client.rest.dto.TicketOwnKeyDto

data class TicketQRCodeRequest(
    val ticketCd: String,
    val ownKeysList: List<TicketOwnKeyDto>,
    val mobileId: String,
    val requestDatetime: String
)
