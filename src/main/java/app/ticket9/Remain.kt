/*
 * Holds a nullable ticket kind code and count pair, printed with snake_case keys.
 */
package app.ticket9

data class Remain(
    val ticketKindCd: Int?,
    val num: Int?
) {
    override fun toString(): String = "Remain(ticket_kind_cd=$ticketKindCd, num=$num)"
}
