/*
 * Pairs a nullable ticket kind code with a nullable count.
 */
package app.ticket9

data class IndividualTicket(
    val ticketKindCd: Int?,
    val num: Int?,
)
