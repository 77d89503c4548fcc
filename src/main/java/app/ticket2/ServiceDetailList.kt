package app.ticket2

/**
 * replaceList is nullable, so an absent list differs from an empty one.
 */
data class ServiceDetailList(
    val text: String?,
    val replaceList: List<ReplaceListFive?>?,
)
