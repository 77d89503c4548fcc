package app.coupon.detail

/**
 * No dialog: the coupon detail screen draws nothing for it.
 */
object NoOpAction : CouponDialogState
