/*
 * Reservation result that opens redirectUrl, with the order number when it is known.
 */
package reserve.ui

data class RedirectResult(
    val redirectUrl: String,
    val orderNo: String?,
) : ReserveResult {
    override fun toString(): String = "OpeningRedirectUrl(redirectUrl=$redirectUrl, orderNo=$orderNo)"
}
