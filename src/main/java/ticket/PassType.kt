package ticket

/** What a held ticket is, by its type code: a ticket, a catalog of tickets, or a commuter pass. */
enum class PassType(val code: Int) {
    TICKET(1),
    CATALOG(2),
    COMMUTER_PASS(3);

    companion object {
        /** The kind of the type code [type]; null for another code. */
        fun from(type: Int?) = entries.firstOrNull { it.code == type }
    }
}
