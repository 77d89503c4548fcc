/*
 * Traffic category with a numeric code, a name and an untyped sub-category list.
 */
package app.coupon.model

data class TrafficCategory(
    val categoryCode: Int?,
    val categoryName: String?,
    val subCategory: List<Any?>?
)
