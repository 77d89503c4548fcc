/*
 * Immutable facility record in which every field is nullable and coordinates are strings, so
 * numeric use needs parsing.
 */
package app.model3

data class FacilityDetail(
    val facilityId: String?,
    val type: String?,
    val lng: String?,
    val lat: String?,
    val name: String?,
    val address: String?,
    val description: String?,
    val msgList: List<*>?,
    val sourceType: String?,
    val imgUrlList: List<*>?,
    val avlCycle: String?,
    val avlParking: String?,
    val reserveDisplayCd: String?,
    val searchTime: String?,
    val available: String?,
    val reserveUrl: String?,
    val urlScheme: String?,
    val storeUrl: String?,
    val stationInfoList: List<*>?,
    val likeFlg: String?,
    val couponId: String?,
    val mobBizId: String?
)
