/*
 * Holds an optional id, ticket kind code and price, all nullable integers.
 */
package app.ticket9

data class Amount3(
        val id: Int?,
        val ticketKindCd: Int?,
        val price: Int?,
)
