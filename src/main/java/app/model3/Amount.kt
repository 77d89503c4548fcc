/*
 * Holds a price for one ticket kind; every field may be null.
 */
package app.model3

data class Amount(
    val id: Int?,
    val ticketKindCd: Int?,
    val price: Int?,
)
