/*
 * Body of a purchase-token request; ticketCd is an Int here, unlike the String ticketCd in the
 * activation requests.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class TicketPurchaseGenerateTokenRequest(
    val ticketCd: Int
)
