package app.coupon

/**
 * CouponUsageType variant for an available coupon, holding its text.
 */
data class Available(val text: String) : CouponUsageType
