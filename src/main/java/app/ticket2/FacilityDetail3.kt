package app.ticket2

data class FacilityDetail3(
    val facilityId: String?,
    val type: String?,
    val lng: String?,
    val lat: String?,
    val distance: String?,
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
    val stationInfoList: List<StationInfoList?>?,
    val couponId: String?,
    val likeFlg: String?,
    val mobBizId: String?,
) {
    /**
     * Shares the FacilityDetail prefix with FacilityNameAddress, so printed values of the two
     * types cannot be told apart by label. Coordinates, distance and flags such as likeFlg stay
     * strings, and list elements are typed as the adapter reads them.
     */
    override fun toString(): String =
        "FacilityDetail(facilityId=$facilityId, type=$type, lng=$lng, lat=$lat, distance=$distance, " +
            "name=$name, address=$address, description=$description, msgList=$msgList, " +
            "sourceType=$sourceType, imgUrlList=$imgUrlList, avlCycle=$avlCycle, avlParking=$avlParking, " +
            "reserveDisplayCd=$reserveDisplayCd, searchTime=$searchTime, available=$available, " +
            "reserveUrl=$reserveUrl, urlScheme=$urlScheme, storeUrl=$storeUrl, " +
            "stationInfoList=$stationInfoList, couponId=$couponId, likeFlg=$likeFlg, mobBizId=$mobBizId)"
}
