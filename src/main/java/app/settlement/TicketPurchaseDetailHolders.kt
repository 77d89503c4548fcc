/*
 * Pairs a display label with a TicketKey; both values are required.
 */
package app.settlement

import app.model3.TicketKey

data class TicketPurchaseDetailHolders(
    val label: String,
    val ownKey: TicketKey,
)
