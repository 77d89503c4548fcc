package zallato.`fun`.myroute.data.client.rest.request

/**
 * 경로 조회 API 요청 DTO
 */
data class SearchRouteListRequest(
    val depLat: String,
    val depLng: String,
    val depMobPointCd: String?,
    val depTrsType: String?,
    val departure: String?,
    val desLat: String,
    val desLng: String,
    val desMobPointCd: String?,
    val desTrsType: String?,
    val destination: String?,
    val expressCharge: String?,
    val mode: String?,
    val schDt: String?, // 경로 조회하는 날짜
    val schType: String?,
    val trsType: String?,
    val viaList: List<Via>?, // 들리는 중간 지점들
    val tollRoadUse: String?,
    val walkSpeed: String?
) {
    /**
     * One intermediate stop. Only lat and lng are required; stayTime defaults to null, so callers
     * may leave it out.
     */
    data class Via(
        val lat: String, // 위도
        val lng: String, // 경도
        val mobPointCd: String?,
        val name: String?, // 장소의 이름
        val stayTime: String? = null, // 머무는 시간
        val trsType: String?
    )
}
