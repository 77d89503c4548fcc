package ticket.history

/** Ticket category */
data class TicketCategory2(
    /** Ticket category code list */
    val codes: ArrayList<Long?>
) {
    /**
     * Prints "TicketCategory" rather than "TicketCategory2", so log output keeps the shorter name.
     */
    override fun toString(): String {
        return "TicketCategory(codes=$codes)"
    }
}
