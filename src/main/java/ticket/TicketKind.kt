package ticket

/** A catalog ticket's kind: one on sale can be expanded to its prices. */
enum class TicketKind {
    SALE_TARGET,
}
