/*
 * Navigates to the ticket state built for a ticket section item, and can log a tap analytics event
 * first. The constructor used fixes the variant: the item-only constructor navigates directly,
 * while the one taking a RouteTicketListFragment logs the event and then navigates.
 */
package app.ticket.ui

import androidx.navigation.NavController
import app.analytics4.AnalyticsLogger
import app.mapimage.MapHelpers
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`66`.RouteTicketListFragment
import ticket.Company2

class TicketSectionItemAction : (NavController) -> Unit {
    val variant: Int
    val item: TicketSectionItem

    constructor(item: TicketSectionItem) {
        this.variant = 0
        this.item = item
    }

    // The fragment is not kept; this constructor only selects the logging variant
    constructor(fragment: RouteTicketListFragment, item: TicketSectionItem) {
        this.variant = 1
        this.item = item
    }

    override fun invoke(p0: NavController) {
        when (variant) {
            0 -> {
                p0.navigate(MapHelpers.newTicketState(item.cd.toString(), item, 28))
            }
            else -> {
                // A null item name or company name is logged as an empty string, so the event is
                // always sent with all four text values.
                val name = item.name ?: ""
                val cd = item.cd.toString()
                val company: Company2? = item.company
                val companyName = company?.name ?: ""
                AnalyticsLogger.logPaymentEvent("tap_otoku_item", name, cd, companyName, null, null, 240)
                p0.navigate(MapHelpers.newTicketState(item.cd.toString(), item, 28))
            }
        }
    }
}
