/*
 * Wraps the purchase-limit dialog that goes with an additional purchase.
 */
package app.ticket4

data class TicketSalesConditionsAdditionalPurchase(
     val dialog: TicketSalesConditionsPurchaseLimitDialog,
)
