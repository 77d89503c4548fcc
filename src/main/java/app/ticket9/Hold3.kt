/*
 * Pairs a nullable ticket kind code with a nullable count.
 */
package app.ticket9

data class Hold3(
    val ticketKindCd: Int?,
    val num: Int?
) {
    override fun toString(): String = "Hold(ticket_kind_cd=$ticketKindCd, num=$num)"
}
