package app.ticket2

/**
 * Despite the List suffix, this holds one entry; only destinationList is a collection, with
 * untyped elements.
 */
data class StationInfoList(
    val linkId: String?,
    val linkName: String?,
    val companyId: String?,
    val companyName: String?,
    val trsType: String?,
    val busLocation: String?,
    val destinationList: List<*>?
)
