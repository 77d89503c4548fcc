package app.ticket2

/**
 * Like BffOutingMemoDetail, only procCode is required; group info uses NumberDto
 * instead.
 */
data class TrafficDetail(
    val procCode: String,
    val msg: String?,
    val myGroupSaveInfo: NumberDto?,
    val myCollectionInfo: MyCollectionInfo3?,
    val facilityDetail: FacilityDetail3?,
    val sectionManageInfoList: List<SectionManageInfoList3>?
)
