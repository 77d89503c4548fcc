/*
 * Holds a ticket's status, code, name, kind code and limit time; all are nullable.
 */
package app.ticket2

data class UnusedTicketInfo(
    val status: Int?,
    val ticketCd: Int?,
    val ticketName: String?,
    val ticketKindCd: Int?,
    val limitAt: String?,
)
