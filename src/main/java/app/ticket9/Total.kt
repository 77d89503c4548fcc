/*
 * Pairs an optional ticket kind code with an optional count, num.
 */
package app.ticket9

data class Total(
            val ticketKindCd: Int?,
            val num: Int?
    ) {
    override fun toString(): String = "Total(ticket_kind_cd=$ticketKindCd, num=$num)"
}
