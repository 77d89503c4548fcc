/*
 * Request that pairs a ticket code and its key list with a QR data string.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class TicketUsageQrInfoRequest(
    val ticketCd: String,
    val ownKeysList: List<TicketUsageQrInfoTicketKey>,
    val qrData: String
)
