/*
 * Carries a ticket's code, kind, amount, number and total, all of them nullable.
 */
package app.campaign.model

data class CampaignTicketInput(
    val ticketCd: Int?,
    val ticketKindCd: Int?,
    val ticketAmount: Int?,
    val ticketNumber: Int?,
    val ticketTotalAmount: Int?
)
