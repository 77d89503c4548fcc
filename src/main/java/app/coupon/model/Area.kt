/*
 * Holds area data as nullable values, and areaCodeList is an untyped List<*>, so callers must cast
 * its elements before use.
 */
package app.coupon.model

data class Area(
    val areaCodeList:List<*>?,
    val areaName:String?,
    val areaAliasCode:String?,
    val typicalLat:String?,
    val typicalLng:String?,
    val adUnitId:String?,
    val isDefault:String?,
)
