/*
 * Same shape as the input-code activation request, but carries text read from a QR code instead.
 */
package zallato.`fun`.myroute.data.client.rest.request

import zallato.`fun`.myroute.data.client.rest.dto.TicketOwnKeyDto

data class TicketActivationsQRInfoRequest(
    val ticketCd: String,
    val ownKeysList: List<TicketOwnKeyDto>,
    val qrReadInfo: String,
    val mobileId: String,
    val requestDatetime: String
)
