/*
 * Usage-state variant for an already used coupon, holding its text.
 */
package app.coupon

data class UsedUsage(val text: String) : CouponUsageType
