package ticket

/** Which list of the my-ticket screen a ticket card stands in: tickets in use, or bought and not yet used. */
enum class TicketCategory3 {
    USING_TICKET,
    UNUSED_TICKET,
}
