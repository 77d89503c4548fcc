/*
 * Holds a ticket kind's code and name together with a count, num.
 */
package app.ticket9

data class Hold2(
    val ticketKindCd: Int,
    val ticketKindName: String,
    val num: Int
) {
    override fun toString(): String =
        "Hold(ticket_kind_cd=$ticketKindCd, ticket_kind_name=$ticketKindName, num=$num)"
}
