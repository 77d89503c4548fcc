/*
 * Holds one facility record with every field nullable, including position, flag and time values
 * stored as plain strings.
 */
package app.ticket2

data class FacilityDetail2(
    val facilityId: String?,
    val type: String?,
    val lng: String?,
    val lat: String?,
    val name: String?,
    val address: String?,
    val description: String?,
    val msgList: List<String?>?,
    val sourceType: String?,
    val imgUrlList: List<String?>?,
    val avlCycle: String?,
    val avlParking: String?,
    val reserveDisplayCd: String?,
    val searchTime: String?,
    val available: String?,
    val reserveUrl: String?,
    val urlScheme: String?,
    val storeUrl: String?,
    val stationInfoList: List<StationInfoList3?>?,
    val likeFlg: String?,
    val couponId: String?,
    val mobBizId: String?,
)
