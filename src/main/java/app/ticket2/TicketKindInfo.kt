/*
 * A nullable name paired with a nullable integer price.
 */
package app.ticket2

data class TicketKindInfo(
    val name: String?,
    val price: Int?
)
