/*
 * Usage-state variant for an unavailable coupon, holding its text.
 */
package app.coupon

data class UnavailableUsage(val text: String) : CouponUsageType
