package app.coupon

/**
 * CouponUsageType variant for a used coupon, holding its text.
 */
data class Used(val text: String) : CouponUsageType
