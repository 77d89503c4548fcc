/*
 * Pairs an integer id with a raw JSON string in one immutable record.
 */
package app.ticket.json

data class MyTicketJson(
    val id: Int,
    val json: String,
)
