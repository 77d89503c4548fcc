/*
 * A CouponDialogState holding a nullable error message and its dismiss callback.
 */
package app.coupon.detail


data class ErrorDialogEvent(
    val onDismissRequest: () -> Unit,
    val message: String?,
) : CouponDialogState
