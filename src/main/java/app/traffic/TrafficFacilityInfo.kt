/*
 * Describes one facility as plain data: coordinates, distance and availability arrive as nullable
 * strings rather than numbers, and stations nest through TrafficStationInfo.
 */
package app.traffic

/**
 * Equality and copy cover all twenty-three fields; likeFlg is the only non-nullable one.
 */
data class TrafficFacilityInfo(
    val facilityId: String?,
    val type: String?,
    val lng: String?,
    val lat: String?,
    val distance: String?,
    val name: String?,
    val address: String?,
    val description: String?,
    val msgList: List<String>?,
    val sourceType: String?,
    val imgUrlList: List<String>?,
    val avlCycle: String?,
    val avlParking: String?,
    val reserveDisplayCd: String?,
    val searchTime: String?,
    val available: String?,
    val reserveUrl: String?,
    val urlScheme: String?,
    val storeUrl: String?,
    val couponId: String?,
    val stationInfoList: List<TrafficStationInfo>?,
    val likeFlg: Boolean,
    val mobBizId: String?,
)
