/*
 * Bundles a ticket key with its cd, type, type detail and raw JSON string.
 */
package app.ticket.json

data class UsingTicketDetailJson(
    val cd: Int,
    val type: Int,
    val typeDetail: Int,
    val ticketKey: String,
    val json: String,
)
