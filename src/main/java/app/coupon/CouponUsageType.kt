package app.coupon

/**
 * A coupon's usage state on its row: AvailableUsage, UsedUsage or UnavailableUsage, each with its
 * button text.
 */
sealed interface CouponUsageType
