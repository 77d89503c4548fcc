/*
 * Carries a ticket key, its parent's key, cd and type fields, and a raw JSON string.
 */
package app.ticket.json

data class UsingCatalogChildTicketDetailJson(
    val ticketKey: String,
    val parentTicketKey: String,
    val cd: Int,
    val parentCd: Int,
    val parentType: Int,
    val parentTypeDetail: Int,
    val json: String,
)
