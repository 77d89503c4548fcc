package app.ticket.data

/** What the merged lambda subtracts its value from: the code reads only its count. */
interface TicketRecord {
    val count: Int
}
