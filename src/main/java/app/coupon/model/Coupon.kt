/*
 * Bundles a coupon's fields with nested ImageUrl2, CouponCategory and types from app.model3, and
 * only cd is non-nullable. benefitsText and conditionText are untyped lists, and the generated
 * equals delegates to each nested value's own equals.
 */
package app.coupon.model

import app.model3.Company2
import app.model3.ExternalSiteInfo
import app.model3.UsageCount2

data class Coupon(
    val cd:Int,
    val setNo:Int?,
    val name:String?,
    val type:Int?,
    val usageKind:Int?,
    val status:Int?,
    val usageCount: UsageCount2?,
    val imageUrl: ImageUrl2?,
    val benefitsText:List<*>?,
    val conditionText:List<*>?,
    val company: Company2?,
    val externalSiteInfo: ExternalSiteInfo?,
    val category: CouponCategory?
)
