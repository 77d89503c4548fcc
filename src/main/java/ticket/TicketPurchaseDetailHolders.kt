package ticket

import app.ticket9.OwnKey

/**
 * Pairs a label with the ticket's OwnKey; neither may be null.
 */
data class TicketPurchaseDetailHolders(
    val label: String,
    val ownKey: OwnKey
)
