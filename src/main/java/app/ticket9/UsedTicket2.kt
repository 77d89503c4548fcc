/*
 * Holds the ticketKindCd, num and ticketKindName fields that ForceStopTicket2 also has, all
 * non-null.
 */
package app.ticket9

data class UsedTicket2(
    val ticketKindCd: Int,
    val num: Int,
    val ticketKindName: String
)
