/*
 * Carries a ticket kind code, price and id; any may be null.
 */
package app.ticket2

data class Amount4(
    val ticketKindCd: Int?,
    val price: Int?,
    val id: Int?,
)
