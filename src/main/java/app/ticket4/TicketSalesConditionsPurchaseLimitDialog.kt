/*
 * Title and message pair for the purchase-limit dialog.
 */
package app.ticket4

data class TicketSalesConditionsPurchaseLimitDialog(
    val title: String,
    val message: String,
)
