package ticket

/** What a ticket detail row expands to: its own prices, a catalog ticket's, or a coupon. */
enum class TicketDetailExpandType {
    EXPAND_TICKET,
    EXPAND_CATALOG,
    EXPAND_COUPON,
}
