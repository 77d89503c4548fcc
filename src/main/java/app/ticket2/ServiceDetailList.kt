package app.ticket2

/**
 * replaceList is untyped and nullable, so an absent list differs from an empty one.
 */
data class ServiceDetailList(
    val text: String?,
    val replaceList: List<Any?>?,
)
