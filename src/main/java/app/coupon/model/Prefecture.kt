/*
 * Immutable prefecture record; all four properties nullable, areaList elements untyped.
 */
package app.coupon.model

data class Prefecture(
    val prefectureAliasCode: String?,
    val prefectureName: String?,
    val areaList: List<Any?>?,
    val isDefault: String?
)
