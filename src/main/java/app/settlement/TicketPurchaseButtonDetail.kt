/*
 * Pairs a button label with its enabled flag; neither may be null.
 */
package app.settlement

data class TicketPurchaseButtonDetail(
    val text: String,
    val enable: Boolean,
)
