/*
 * Describes one ticket: status, codes, name and limitAt, kept as a string.
 */
package app.outing.model

data class TicketInfo(
    val status: Int?,
    val ticketCd: Int?,
    val ticketName: String?,
    val ticketKindCd: Int?,
    val limitAt: String?,
)
