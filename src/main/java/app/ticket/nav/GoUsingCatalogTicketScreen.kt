package app.ticket.nav

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`43`.MyTicketMode

/**
 * Navigation action to the catalog ticket in-use screen; unlike GoUsingTicketScreen, it has no
 * barcode kind.
 */
data class GoUsingCatalogTicketScreen(
    val myTicketInfo: MyTicketInfo,
    val ticketMode: MyTicketMode
) : TicketScreenAction
