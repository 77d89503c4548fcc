package app.ticket.nav

import zallato.`10`.MyTicketInfo

/**
 * Navigation action opening the purchase history bottom sheet for one ticket.
 */
data class GoTicketPurchaseHistoryBottomSheetDialog(
    val myTicketInfo: MyTicketInfo
) : TicketScreenAction
