/*
 * Screen state for buying tickets: amounts, campaign choices, the pending action and the dialog.
 */
package ticket.ui

import app.contact.Campaign
import zallato.`fun`.myroute.data.value.CampaignList
import ticket.TicketDetailAmount

data class TicketBuyingUiState(
    val ticketDetailAmountList: List<TicketDetailAmount>,
    val selectedCampaign: Campaign?,
    val campaignList: CampaignList?,
    val action: TicketAction,
    val dialog: CampaignFilter,
) {
    /**
     * Recomputed on each read: for example, 2 × 300 plus 1 × 500 gives 1100.
     */
    val totalPrice: Int
        get() = ticketDetailAmountList.sumOf { it.price * it.currentCount }

}
