/*
 * One entry in the key list of a ticket usage QR info request, given as two integers.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class TicketUsageQrInfoTicketKey(
    val saleAndUsageLink: Int,
    val detailNo: Int
)
