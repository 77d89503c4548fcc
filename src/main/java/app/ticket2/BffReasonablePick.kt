package app.ticket2

/**
 * Only procCode is non-null; sectionManageInfoList elements are untyped and need casting.
 */
data class BffReasonablePick(
    val procCode: String,
    val msg: String?,
    val sectionManageInfoList: List<*>?
)
