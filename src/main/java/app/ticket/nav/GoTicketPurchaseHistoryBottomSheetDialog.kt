/*
 * A TicketScreenAction carrying just the ticket for the purchase history dialog.
 */
package app.ticket.nav

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

data class GoTicketPurchaseHistoryBottomSheetDialog(
    val myTicketInfo: MyTicketInfo
) : TicketScreenAction
