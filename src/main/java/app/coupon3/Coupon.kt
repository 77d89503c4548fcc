/*
 * Immutable coupon record joining codes, usage kind and status, star-typed lists, company and
 * external-site data from app.model3, and nested AppDetails.
 */
package app.coupon3

import app.model3.Company as Company2
import app.model3.ExternalSiteInfo

/**
 * Only cd, isAvailable and isCouponUseAreaDisplay are required; List<*> fields need element casts
 * when read.
 */
data class Coupon(
    val cd: Int,
    val setNo: Int?,
    val setNoList: List<*>?,
    val name: String?,
    val type: Int?,
    val isStock: Boolean?,
    val availableKind: Int?,
    val isAvailable: Boolean,
    val usageKind: CouponUsageKind?,
    val status: CouponStatus?,
    val description: List<*>?,
    val imageUrl: String?,
    val benefitsText: List<*>?,
    val conditionText: List<*>?,
    val howToUse: List<*>?,
    val notes: List<*>?,
    val company: Company2?,
    val facility: List<*>?,
    val ticketRelated: List<*>?,
    val externalSiteInfo: ExternalSiteInfo?,
    val appDetails: AppDetails?,
    val isCouponUseAreaDisplay: CouponUseAreaDisplay
)
