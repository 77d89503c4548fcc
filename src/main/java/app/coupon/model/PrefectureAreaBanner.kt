/*
 * Same first three properties as Prefecture, without isDefault; all nullable.
 */
package app.coupon.model

data class PrefectureAreaBanner(
    val prefectureAliasCode: String?,
    val prefectureName: String?,
    val areaList: List<Any?>?
)
