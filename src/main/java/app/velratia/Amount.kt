/*
 * Holds one ticket kind code and its price, both possibly null.
 */
package app.velratia

data class Amount(
    val ticketKindCd: Int?,
    val price: Int?,
)
