package app.coupon

/**
 * CouponUsageType variant for an unavailable coupon, holding its text.
 */
data class Unavailable(val text: String) : CouponUsageType
