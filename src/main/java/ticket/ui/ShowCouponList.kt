/*
 * A TicketAction that carries the CampaignList to show as coupons.
 */
package ticket.ui

import zallato.`fun`.myroute.data.value.CampaignList

data class ShowCouponList(
    val campaignList: CampaignList
) : TicketAction
