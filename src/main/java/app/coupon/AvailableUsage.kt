/*
 * Usage-state variant for an available coupon, holding its text.
 */
package app.coupon

data class AvailableUsage(val text: String) : CouponUsageType
