package ticket

/**
 * Pairs a label with a TicketOwnKeySource; neither may be null.
 */
data class TicketPurchaseDetailHolders(
    val label: String,
    val ownKey: TicketOwnKeySource
)
