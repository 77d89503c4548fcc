package app.ticket2

data class StationInfoList2(
    val linkId: String?,
    val linkName: String?,
    val companyId: String?,
    val companyName: String?,
    val trsType: String?,
    val busLocation: String?,
    val destinationList: List<RouteDirection?>?,
)
