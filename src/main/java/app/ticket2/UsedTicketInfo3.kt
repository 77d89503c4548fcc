/*
 * Pairs a nullable integer ticketCd with a nullable ticket name.
 */
package app.ticket2

data class UsedTicketInfo3(
        val ticketCd: Int?,
        val ticketName: String?
)
