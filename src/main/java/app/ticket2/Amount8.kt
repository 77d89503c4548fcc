/*
 * Pairs a nullable ticket kind code with a nullable price.
 */
package app.ticket2

data class Amount8(
    val ticketKindCd: Int?,
    val price: Int?
) {
    /**
     * Prints the label Amount with the snake_case key ticket_kind_cd.
     */
    override fun toString(): String = "Amount(ticket_kind_cd=$ticketKindCd, price=$price)"
}
