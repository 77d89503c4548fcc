/*
 * Immutable region record; every property nullable, prefectureList elements untyped.
 */
package app.coupon.model

data class Region(
    val regionAliasCode: String?,
    val regionName: String?,
    val prefectureList: List<Any?>?,
    val isDefault: String?
)
