/*
 * Groups four read-only references (a popup preferences store, a ticket repository and two
 * purchasers) so they can be passed around together as one value.
 */
package app.ticket.flow

import app.ticket.data2.TicketPurchaser
import app.ticket.data2.TicketPurchaserV2
import app.ticket8.PopupPreferences
import app.ticket8.TicketRepository

class PurchaseCPDependencies(
    val inAppReviewRepository: PopupPreferences,
    val ticketRepository: TicketRepository,
    val purchaseCPWith3dsUseCase: TicketPurchaser,
    val purchaseCPWithPayPayUseCase: TicketPurchaserV2
)
