/*
 * Holds a nullable total, a non-null untyped individual list, and nullable dialog text.
 */
package app.ticket4

data class TicketPurchaseLimit(
    val total: Int?,
    val individual: List<*>,
    val dialogTitle: String?,
    val dialogMessage: String?
)
