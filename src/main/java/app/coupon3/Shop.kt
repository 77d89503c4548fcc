/*
 * Describes one shop with its usage state, usage count, distance and location, and every field may
 * be null.
 */
package app.coupon3

import app.model3.UsageCount as UsageCount2

/**
 * UsageCount2 is app.model3.UsageCount imported under an alias, and distance is kept as a String
 * rather than a number.
 */
data class Shop(
    val cd: String?,
    val name: String?,
    val nameJa: String?,
    val address: String?,
    val imageUrl: String?,
    val industryCd: String?,
    val usageStatus: Int?,
    val usedStatus: Int?,
    val usedAt: String?,
    val usageCount: UsageCount2?,
    val distance: String?,
    val location: LocationOutput?,
    val facilityCd: String?
)
