/*
 * Subset of Coupon's fields plus usageCount and categoryCd; only cd is non-null, and list fields
 * stay star-typed, needing casts.
 */
package app.coupon3

import app.model3.Company as Company2
import app.model3.UsageCount as UsageCount2

data class CouponListItem(
    val cd: Int,
    val setNo: Int?,
    val name: String?,
    val type: Int?,
    val usageKind: CouponUsageKind?,
    val status: CouponStatus?,
    val usageCount: UsageCount2?,
    val imageUrl: String?,
    val benefitsText: List<*>?,
    val conditionText: List<*>?,
    val company: Company2?,
    val categoryCd: Int?
)
