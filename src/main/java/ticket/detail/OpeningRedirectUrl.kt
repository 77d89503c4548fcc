/*
 * A purchase event holding a start URL and an order number that may be null; payToPurchase sets it
 * for non-PayPay purchases.
 */
package ticket.detail

internal data class OpeningRedirectUrl(
    val startUrl: String,
    val orderNo: String?,
) : PurchaseEvent {
    override fun toString(): String = "OpeningRedirectUrl(startUrl=$startUrl, orderNo=$orderNo)"

}
