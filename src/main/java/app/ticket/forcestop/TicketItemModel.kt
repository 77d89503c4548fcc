package app.ticket.forcestop

/**
 * One ticket's key as the ticket queries send it: the sale-and-usage link ([id]) and the detail
 * number ([key]).
 */
data class TicketItemModel(
    val id: Int,
    val key: Int,
)
