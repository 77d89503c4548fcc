/*
 * Groups an area's name and codes with a bannerList whose element type is unchecked, all nullable.
 */
package app.coupon.model

data class AreaBanner(
    val areaCodeList:List<*>?,
    val areaName:String?,
    val areaAliasCode:String?,
    val bannerList:List<*>?
)
