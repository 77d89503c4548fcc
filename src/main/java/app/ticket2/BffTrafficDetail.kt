package app.ticket2

/**
 * Like BffOutingMemoDetail, only procCode is required; group info uses TrafficGroupSaveInfo
 * instead.
 */
data class BffTrafficDetail(
    val procCode: String,
    val msg: String?,
    val myGroupSaveInfo: TrafficGroupSaveInfo?,
    val myCollectionInfo: CollectionInfo?,
    val facilityDetail: FacilityDetail?,
    val sectionManageInfoList: List<*>?
)
