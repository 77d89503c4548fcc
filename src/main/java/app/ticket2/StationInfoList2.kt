package app.ticket2

/** A route serving a facility, as LinkAdapter3 reads it (FacilityDetail's stationInfoList). */
data class StationInfoList2(
    val linkId: String?,
    val linkName: String?,
    val companyId: String?,
    val companyName: String?,
    val trsType: String?,
    val busLocation: String?,
    val destinationList: List<DestinationList?>?,
)
